/*
 * Turns timestamp strings given in seconds into display text or milliseconds, using the default
 * time zone and locale. formatTimestamp asks isDayOffsetFromToday, which shifts a calendar for now
 * by a number of days and compares calendar days through isSameDay. A string that does not parse
 * as a long yields an empty string or 0 rather than an exception.
 */
package com.syrovio.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * description: 时间戳格式化
 */
public class DateUtils {
    public static String formatTimestamp(String timestampStr) {
        String formattedDate = "";
        try {
            // Long.valueOf throws NumberFormatException for null or non-numeric input; it is
            // caught below and the empty string is returned.
            long timestamp = Long.valueOf(timestampStr);//秒
            // Seconds times 1000 gives the millisecond value Date expects.
            Date date = new Date(timestamp * 1000);//毫秒
            boolean today = isDayOffsetFromToday(date, 0);//判断是否是今天
            boolean tomorrow = isDayOffsetFromToday(date, 1);//判断是否是明天
            // Today is tested before tomorrow; any other day, past or later, falls back to
            // month-day and time.
            if (today) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                formattedDate = "今天" + format.format(date);
            } else if (tomorrow) {
                SimpleDateFormat format = new SimpleDateFormat("HH:mm");
                formattedDate = "明天" + format.format(date);
            } else {
                SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
                formattedDate = format.format(date);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static String formatDateTime(String timestampStr) {
        String formattedDate = "";
        try {
            long timestamp = Long.valueOf(timestampStr);//秒
            Date date = new Date(timestamp * 1000);//毫秒
            SimpleDateFormat format = new SimpleDateFormat("MM-dd HH:mm");
            formattedDate = format.format(date);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return formattedDate;
    }

    public static long parseTimestampMillis(String timestampStr) {
        // 0 is returned when parsing fails; for "90" the result is 90000.
        long millis = 0;
        try {
            long timestamp = Long.valueOf(timestampStr);
            Date date = new Date(timestamp * 1000);
            millis = date.getTime();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return millis;
    }

    public static boolean isDayOffsetFromToday(Date date, int days) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        Calendar calDay = Calendar.getInstance();
        // Calendar.add rolls over month and year ends, so an offset of 1 on a year's last day
        // lands on the next year's first day.
        calDay.add(Calendar.DAY_OF_YEAR, days);
        return  isSameDay(cal, calDay);
    }

    public static boolean isSameDay(Calendar cal1, Calendar cal2) {
        // Two moments count as the same day when year, month and day of year all match, whatever
        // their time of day.
        return cal1.get(Calendar.YEAR) == cal2.get(Calendar.YEAR) &&
                cal1.get(Calendar.MONTH) == cal2.get(Calendar.MONTH) &&
                cal1.get(Calendar.DAY_OF_YEAR) == cal2.get(Calendar.DAY_OF_YEAR);
    }


}
