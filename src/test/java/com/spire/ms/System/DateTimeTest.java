/*
 * Tests build DateTime values from calendar fields, ticks and file times, and check the fields,
 * tick counts and conversions that come back. Out-of-range values are checked for the exception
 * each refusal throws. assertDate and assertRefused keep those checks short.
 */
package com.spire.ms.System;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.spire.pdf.packages.ArgumentException;
import org.junit.Test;

/**
 * The proleptic Gregorian calendar arithmetic that dates in documents (file times, OLE
 * Automation serial dates as spreadsheets keep them) rest on: 100 ns ticks from 0001-01-01.
 */
public class DateTimeTest {

    /**
     * 24 × 60 × 60 seconds × 10,000,000 ticks of 100 ns gives 864,000,000,000 ticks a day.
     */
    private static final long TICKS_PER_DAY = 864000000000L;

    private static void assertDate(DateTime d, int year, int month, int day, int dayOfYear) {
        assertEquals(year, d.getYear());
        assertEquals(month, d.getMonth());
        assertEquals(day, d.getDay());
        assertEquals(dayOfYear, d.getDayOfYear());
    }

    @Test
    public void datesMapToTicksAndBackThroughTheLeapYearRules() {
        // 730119 days lie between 0001-01-01 and 2000-01-01; that day was a Saturday (6)
        DateTime y2k = new DateTime(2000, 1, 1);
        assertEquals(730119L * TICKS_PER_DAY, y2k.getTicks());
        assertEquals(6, y2k.getDayOfWeek());
        assertEquals(1, new DateTime(0L).getDayOfWeek()); // 0001-01-01, a Monday
        // the last day of a 400-year cycle, of a 4-year cycle, and the day after a century's February
        assertDate(new DateTime(2000, 12, 31), 2000, 12, 31, 366);
        assertDate(new DateTime(1996, 12, 31), 1996, 12, 31, 366);
        // 1900 is not a leap year, so 1 March is day 31 + 28 + 1 = 60. In 2024, 29 February is day
        // 31 + 29 = 60 too.
        assertDate(new DateTime(1900, 3, 1), 1900, 3, 1, 60);
        assertDate(new DateTime(2024, 2, 29, 13, 45, 30), 2024, 2, 29, 60);
        assertEquals(13, new DateTime(2024, 2, 29, 13, 45, 30).getHour());
        assertEquals(45, new DateTime(2024, 2, 29, 13, 45, 30).getMinute());
        assertEquals(30, new DateTime(2024, 2, 29, 13, 45, 30).getSecond());

        // A year divisible by 400 is leap, another century year is not, and any other year
        // divisible by 4 is leap.
        assertTrue(DateTime.isLeapYear(2000));
        assertFalse(DateTime.isLeapYear(1900));
        assertTrue(DateTime.isLeapYear(2024));
        assertFalse(DateTime.isLeapYear(2023));
        assertEquals(29, DateTime.daysInMonth(2024, 2));
        // 2100 is a century year not divisible by 400, so February has 28 days.
        assertEquals(28, DateTime.daysInMonth(2100, 2));
        assertEquals(31, DateTime.daysInMonth(2023, 12));
    }

    @Test
    public void fileTimesCountFrom1601() {
        DateTime unixEpoch = new DateTime(1970, 1, 1, 0, 0, 0, 1L);
        // 134,774 days lie between 1601-01-01 and 1970-01-01; 134,774 × 864,000,000,000 =
        // 116,444,736,000,000,000 ticks.
        assertEquals(116444736000000000L, unixEpoch.toFileTimeUtc());
        assertEquals(0L, new DateTime(1601, 1, 1, 0, 0, 0, 1L).toFileTimeUtc());
        assertDate(DateTime.fromFileTimeUtc(116444736000000000L), 1970, 1, 1, 1);
        // Java time counts from 1970, so the Unix epoch converts to 0.
        assertEquals(0L, unixEpoch.toJavaTicks());
    }

    @Test
    public void valuesOutsideTheCalendarAreRefused() {
        assertRefused(() -> new DateTime(2023, 2, 29));
        assertRefused(() -> new DateTime(2023, 4, 31));
        assertRefused(() -> new DateTime(2023, 1, 1, 24, 0, 0));
        assertRefused(() -> DateTime.daysInMonth(2023, 13));
        // The calendar starts at year 1, so year 0 is refused.
        assertRefused(() -> DateTime.isLeapYear(0));
        assertRefused(() -> DateTime.fromOADate(2958466.0));
        assertRefused(() -> DateTime.fromFileTimeUtc(-1L));
        // 1600-12-31 falls before the file-time base of 1601-01-01.
        assertRefused(() -> new DateTime(1600, 12, 31, 0, 0, 0, 1L).toFileTimeUtc());
        try {
            // Stepping past 9999 fails with IndexOutOfBoundsException, not ArgumentException, so
            // it cannot go through assertRefused.
            new DateTime(9999, 12, 1).addMonths(1);
            fail("a month past 9999 was accepted");
        } catch (IndexOutOfBoundsException expected) {
        }
    }

    /**
     * Only an ArgumentException counts as a refusal; another exception type escapes and fails the
     * test.
     */
    private static void assertRefused(Runnable call) {
        try {
            call.run();
            fail("an out-of-range value was accepted");
        } catch (ArgumentException expected) {
        }
    }
}
