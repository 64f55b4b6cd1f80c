/*
 * Checks DateUtils.formatTimestamp on strings of seconds since the epoch. Now and one day later
 * get a day word plus HH:mm, ten days later gets MM-dd HH:mm, and unparsable or null input gives
 * empty text. parseTimestampMillis multiplies seconds by 1000 and gives 0 for bad input.
 */
package com.syrovio.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    @Test
    public void formatTimestampNamesTodayAndTomorrowAndDatesTheRest() {
        long now = System.currentTimeMillis() / 1000;
        // Expected texts use the JVM's default time zone.
        String clock = new SimpleDateFormat("HH:mm").format(new Date(now * 1000));
        assertEquals("今天" + clock, DateUtils.formatTimestamp(String.valueOf(now)));
        assertEquals("明天" + clock, DateUtils.formatTimestamp(String.valueOf(now + 86400)));
        long later = now + 10 * 86400;
        assertEquals(new SimpleDateFormat("MM-dd HH:mm").format(new Date(later * 1000)),
                DateUtils.formatTimestamp(String.valueOf(later)));
    }

    @Test
    public void badTimestampsGiveEmptyTextAndZero() {
        assertEquals("", DateUtils.formatTimestamp("soon"));
        assertEquals("", DateUtils.formatTimestamp(null));
        assertEquals(0L, DateUtils.parseTimestampMillis("x"));
        assertEquals(1700000000000L, DateUtils.parseTimestampMillis("1700000000"));
    }
}
