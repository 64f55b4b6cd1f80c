/*
 * Builds a date from separate year, month and day strings by joining them in year-month-day order
 * and parsing the result.
 */
package com.syrovio.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils2 {

    /** "1990", "05", "12" gives 12 May 1990 at midnight. */
    public static Date parseDateFromParts(String year, String month, String day) throws ParseException {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(year + "-" + month + "-" + day);
    }
}
