package com.spire.pdf.packages;

import android.icu.util.Calendar;
import android.icu.util.ULocale;
import com.spire.ms.System.DateTime;

/**
 * The tables and arithmetic of the proleptic Gregorian calendar that the calendars share: days
 * before each month, dates to day numbers and back from ticks (100 ns since 0001-01-01), and the
 * checks that a time stands within the range that a calendar supports.
 */
public final class CalendarTables {
    /** The days before each month of a common year, and the days of the year last. */
    public static final int[] DAYS_TO_MONTH_365 = {0, 31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};

    /** The days before each month of a leap year, and the days of the year last. */
    public static final int[] DAYS_TO_MONTH_366 = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335, 366};

    public static final int[] DAYS_TO_MONTH_COMMON = DAYS_TO_MONTH_365;

    public static final int[] DAYS_TO_MONTH_LEAP = DAYS_TO_MONTH_366;

    private static final long TICKS_PER_DAY = 864000000000L;
    private static final int DAYS_PER_400_YEARS = 146097;
    private static final int DAYS_PER_100_YEARS = 36524;
    private static final int DAYS_PER_4_YEARS = 1461;

    private CalendarTables() {
    }

    private static boolean isLeapYear(int year) {
        return year % 4 == 0 && (year % 100 != 0 || year % 400 == 0);
    }

    /**
     * The number of days from 0001-01-01 to the date.
     */
    /**
     * The week of the year of the date, weeks starting on the given day and the first week being
     * the first that holds at least {@code fullDays} days of the year; a date before it falls in
     * the last week of the year before.
     */
    public static int weekOfYear(AbstractCalendar calendar, DateTime time, int firstDayOfWeek, int fullDays,
            int daysOfMinYear) {
        return calendar.getWeekOfYearByDays(time, 0, firstDayOfWeek, fullDays);
    }

    public static long dateToDays(int year, int month, int day) {
        if (year < 1 || year > 9999 || month < 1 || month > 12) {
            throw new CalendarException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        int[] days = isLeapYear(year) ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        if (day < 1 || day > days[month] - days[month - 1]) {
            throw new CalendarException(null, "Year, Month, and Day parameters describe an un-representable DateTime.");
        }
        int y = year - 1;
        return y * 365L + y / 4 - y / 100 + y / 400 + days[month - 1] + day - 1;
    }

    public static long daysFromDate(int year, int month, int day) {
        return dateToDays(year, month, day);
    }

    /**
     * A part of the date at the ticks: 0 the year, 1 the day of the year, 2 the month, 3 the day
     * of the month.
     */
    public static int datePart(long ticks, int part) {
        int n = (int) (ticks / TICKS_PER_DAY);
        int y400 = n / DAYS_PER_400_YEARS;
        n -= y400 * DAYS_PER_400_YEARS;
        int y100 = n / DAYS_PER_100_YEARS;
        if (y100 == 4) {
            y100 = 3;
        }
        n -= y100 * DAYS_PER_100_YEARS;
        int y4 = n / DAYS_PER_4_YEARS;
        n -= y4 * DAYS_PER_4_YEARS;
        int y1 = n / 365;
        if (y1 == 4) {
            y1 = 3;
        }
        if (part == 0) {
            return y400 * 400 + y100 * 100 + y4 * 4 + y1 + 1;
        }
        n -= y1 * 365;
        if (part == 1) {
            return n + 1;
        }
        boolean leap = y1 == 3 && (y4 != 24 || y100 == 3);
        int[] days = leap ? DAYS_TO_MONTH_366 : DAYS_TO_MONTH_365;
        int month = 1;
        while (n >= days[month]) {
            month++;
        }
        return part == 2 ? month : n - days[month - 1] + 1;
    }

    /**
     * Throws where the ticks stand outside the range from the first time to the second.
     */
    public static void checkRange(long ticks, DateTime min, DateTime max) {
        if (ticks < min.getTicks() || ticks > max.getTicks()) {
            throw new CalendarException("time", "Specified time is not supported in this calendar. It should be between "
                    + min + " (Gregorian date) and " + max + " (Gregorian date), inclusive.");
        }
    }

    public static void validateTicks(long ticks, DateTime min, DateTime max) {
        checkRange(ticks, min, max);
    }

    public static void validateRange(long ticks, DateTime min, DateTime max) {
        checkRange(ticks, min, max);
    }

    public static void ensureTicksInRange(long ticks, DateTime min, DateTime max) {
        checkRange(ticks, min, max);
    }

    /**
     * The days of each month (1 to 13) of a Hebrew year, by the year's kind: 1 to 3 the common
     * years that are deficient, regular and complete (Heshvan and Kislev of 29 or 30 days), 4 to 6
     * the leap years of the same kinds, whose thirteenth month is Adar II; row 0 is unused.
     */
    /**
     * The Hebrew calendar's table for the Gregorian years 1583 to 2240: for each year, a pair of
     * the Hebrew date of its January 1 (Tevet 1 to 29 as the day itself, Kislev 30 as 30, Kislev 29
     * as 33, Shevat 1, 2 and 3 as 0, 31 and 32) and the type of the Hebrew year holding that day
     * (1 to 3 a common year of 353, 354 or 355 days, 4 to 6 a leap year of 383, 384 or 385; the
     * rows of {@link #createMonthLengths()}). It is worked out by the calendar's arithmetic: the
     * molad of Tishri from the months elapsed, the postponements, and the year's length from one
     * new year to the next.
     */
    public static int[] createYearTable() {
        int[][] monthLengths = createMonthLengths();
        int[] table = new int[(2240 - 1583 + 1) * 2];
        for (int year = 1583; year <= 2240; year++) {
            long hebrewYear = year + 3760;
            long start = hebrewNewYear(hebrewYear);
            long length = hebrewNewYear(hebrewYear + 1) - start;
            int type = length == 353 ? 1 : length == 354 ? 2 : length == 355 ? 3
                    : length == 383 ? 4 : length == 384 ? 5 : 6;
            long day = fixedFromGregorian(year, 1, 1) - start;
            int month = 1;
            while (day >= monthLengths[type][month]) {
                day -= monthLengths[type][month];
                month++;
            }
            int dayOfMonth = (int) day + 1;
            int code;
            if (month == 3) {
                code = dayOfMonth == 30 ? 30 : 33;
            } else if (month == 5) {
                code = dayOfMonth == 1 ? 0 : dayOfMonth == 2 ? 31 : 32;
            } else {
                code = dayOfMonth;
            }
            table[(year - 1583) * 2] = code;
            table[(year - 1583) * 2 + 1] = type;
        }
        return table;
    }

    /** Days elapsed from the Hebrew epoch to the molad of Tishri of the year, with the postponements. */
    private static long hebrewElapsedDays(long year) {
        long months = Math.floorDiv(235 * year - 234, 19);
        long parts = 12084 + 13753 * months;
        long day = 29 * months + Math.floorDiv(parts, 25920);
        return Math.floorMod(3 * (day + 1), 7) < 3 ? day + 1 : day;
    }

    /** The fixed day number (1 = 0001-01-01 Gregorian) of 1 Tishri of the Hebrew year. */
    private static long hebrewNewYear(long year) {
        long previous = hebrewElapsedDays(year - 1);
        long current = hebrewElapsedDays(year);
        long next = hebrewElapsedDays(year + 1);
        long correction = next - current == 356 ? 2 : current - previous == 382 ? 1 : 0;
        return -1373427L + current + correction;
    }

    /** The fixed day number (1 = 0001-01-01) of the Gregorian date. */
    private static long fixedFromGregorian(int year, int month, int day) {
        long before = year - 1;
        long fixed = 365 * before + Math.floorDiv(before, 4) - Math.floorDiv(before, 100) + Math.floorDiv(before, 400)
                + Math.floorDiv(367L * month - 362, 12);
        boolean leap = (year % 4 == 0 && year % 100 != 0) || year % 400 == 0;
        if (month > 2) {
            fixed += leap ? -1 : -2;
        }
        return fixed + day;
    }

    /**
     * The Korean lunisolar calendar's table for its years 918 to 2050 (each numbered by the
     * Gregorian year it starts in), worked out by the platform's Dangi calendar: for each year, the
     * month that its leap month follows (0 if none), the Gregorian month and day it starts on, and
     * the lengths of its months, one bit a month from bit 15 down, set for 30 days.
     */
    public static int[][] createMonthTable() {
        Calendar calendar = Calendar.getInstance(new ULocale("ko_KR@calendar=dangi"));
        int[][] table = new int[2050 - 918 + 1][4];
        for (int year = 918; year <= 2050; year++) {
            int[] row = table[year - 918];
            calendar.clear();
            calendar.set(Calendar.EXTENDED_YEAR, year + 2333);
            calendar.set(Calendar.MONTH, 0);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
            long ticks = (calendar.get(Calendar.JULIAN_DAY) - 1721426L) * TICKS_PER_DAY;
            row[1] = datePart(ticks, 2);
            row[2] = datePart(ticks, 3);
            for (int month = 1; calendar.get(Calendar.EXTENDED_YEAR) == year + 2333; month++) {
                if (calendar.get(Calendar.IS_LEAP_MONTH) == 1) {
                    row[0] = month - 1;
                }
                int start = calendar.get(Calendar.JULIAN_DAY);
                calendar.add(Calendar.MONTH, 1);
                if (calendar.get(Calendar.JULIAN_DAY) - start == 30) {
                    row[3] |= 32768 >> (month - 1);
                }
            }
        }
        return table;
    }

    public static int[][] createMonthLengths() {
        return new int[][]{
                {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0},
                {0, 30, 29, 29, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
                {0, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
                {0, 30, 30, 30, 29, 30, 29, 30, 29, 30, 29, 30, 29, 0},
                {0, 30, 29, 29, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29},
                {0, 30, 29, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29},
                {0, 30, 30, 30, 29, 30, 30, 29, 30, 29, 30, 29, 30, 29}};
    }

    /**
     * The one era of the Republic of China (Minguo) calendar: it starts on 1912-01-01, its year 1
     * being Gregorian 1912, and runs to the Gregorian year 9999.
     */
    public static DateTimeRecord[] getEraInfo() {
        return new DateTimeRecord[]{new DateTimeRecord(1, 1912, 1, 1, 1911, 1, 9999 - 1911)};
    }

    /**
     * The one era of the Korean (Dangi) calendar: its year 1 is 2333 BC, so it counts 2333 years
     * ahead of the Gregorian years from 0001-01-01 on.
     */
    public static DateTimeRecord[] getEraTable() {
        return new DateTimeRecord[]{new DateTimeRecord(1, 1, 1, 1, -2333, 2334, 9999 + 2333)};
    }
}
