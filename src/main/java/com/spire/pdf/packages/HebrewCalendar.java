/*
 * Implements a Hebrew calendar over Gregorian years 1583 to 2239, which are Hebrew years 5343 to
 * 5999, using two precomputed tables. For each Gregorian year, YEAR_TABLE gives the Hebrew month
 * and day of January 1 and a year-type index, and MONTH_LENGTHS gives each year type's month
 * lengths. Reading a date (getDatePart) converts ticks to a Gregorian date and walks forward from
 * January 1 through the month lengths. Building a date (buildDateTime, reached through
 * toDateTimeInEra) offsets from January 1 with dayOffset. The add methods read year, month and day
 * through getDatePart, adjust them, clamp the day and rebuild the date while keeping the time of
 * day.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@Marker
public class HebrewCalendar extends AbstractCalendar {

    public static final int ONE = 1;

    /**
     * First day the tables cover: row 0 of YEAR_TABLE is Gregorian 1583.
     */
    public static final DateTime MIN_DATE = new DateTime(1583, 1, 1);

    /**
     * Pairs of entries per Gregorian year starting at 1583: the start-day code and the year type index.
     */
    private static final int[] YEAR_TABLE = CalendarTables.createYearTable();

    /**
     * Month lengths indexed by year type and month.
     */
    private static final int[][] MONTH_LENGTHS = CalendarTables.createMonthLengths();

    public static final DateTime MAX_DATE;

    static {
        DateTime dt;

        dt = new DateTime(2239, 9, 29, 23, 59, 59, 999);
        // Adding 9,999 ticks to 999 ms reaches the last tick of that second, so the whole final
        // day is inside the supported range.
        MAX_DATE = new DateTime(dt.getTicks() + 9999L);
    }

    private void checkDay(int year, int month, int day, int era) {
        // Valid days run from 1 to the month length, and getDaysInMonthInEra validates era, year
        // and month before that.
        int maxDay = getDaysInMonthInEra(year, month, era);
        if (day < 1 || day > maxDay) {
            throw new CalendarException(MemoryExhaustedError.decodeString(""));
        }
    }

    /**
     * Number of days between the two dates of the same Hebrew year.
     */
    private static int dayOffset(int yearTableBase, int startMonth, int startDay, int endMonth, int endDay) {
        int result;

        // Both dates are measured with one year type's month lengths, so they must lie in the same
        // Hebrew year; the result is positive when start falls after end. Example with a 29-day
        // month 4: start 5/3 and end 4/20 give 29 - 20 = 9, no whole months between, plus 3, so
        // 12; swapping the two dates gives -12.
        if (startMonth == endMonth) {
            result = startDay - endDay;
        } else {
            boolean dayOn;
            if (startMonth > endMonth) {
                dayOn = true;
            } else {
                dayOn = false;
            }

            // Swapping makes (endMonth, endDay) the earlier date so the count below always runs
            // forward, and the sign is restored at the end.
            if (dayOn == false) {
                int tmpDay = endDay;
                endDay = startDay;
                startDay = tmpDay;

                int endMonthTmp = endMonth;
                endMonth = startMonth;
                startMonth = endMonthTmp;
            }

            // Counts the days left in the earlier month after its day, then each whole month
            // strictly between, then the day number in the later month.
            int n = MONTH_LENGTHS[yearTableBase][endMonth] - endDay;

            for (int m = endMonth + 1; m < startMonth; ++m) {
                n += MONTH_LENGTHS[yearTableBase][m];
            }

            n += startDay;
            result = (dayOn == false ? -n : n);
        }

        return result;
    }

    public static void checkFlag(int flag) {
        // Only eras 0 and 1 pass, and the methods in this class pass both.
        if (flag == 0 || flag == 1) {
            return;
        }

        throw new CalendarException(MemoryExhaustedError.decodeString(""));
    }

    /**
     * Looks up the Hebrew month and day on which January 1 of the given Gregorian year falls
     * and returns the year type index.
     */
    public static int getYearInfo(int elapsedYears, int[] newYear, int[] newMonth, int[] newDay) {
        int v2 = elapsedYears - 1583;
        // Offsets 0 to 656 cover Gregorian 1583 to 2239, with two ints per row: the January 1
        // code, then the index of a MONTH_LENGTHS row.
        if (v2 < 0 || v2 > 656) {
            throw new CalendarException(RsaKeyFactory.decodeString(""));
        }

        int wt = YEAR_TABLE[v2 * 2];
        int result = YEAR_TABLE[v2 * 2 + 1];

        // Codes 0 and 30 to 33 select fixed month/day pairs; any other code is itself a day of
        // month 4, e.g. code 20 gives month 4 day 20.
        switch (wt) {
            case 30:
                newMonth[0] = 3;
                newDay[0] = 30;
                break;

            case 31:
                newMonth[0] = 5;
                newDay[0] = 2;
                break;

            case 32:
                newMonth[0] = 5;
                newDay[0] = 3;
                break;

            case 33:
                newMonth[0] = 3;
                newDay[0] = 29;
                break;

            case 0:
                newMonth[0] = 5;
                newDay[0] = 1;
                break;

            default:
                newMonth[0] = 4;
                newDay[0] = wt;
                break;
        }

        return result;
    }

    public static int getYearIndex(int year, int era) {
        checkYear(year, era, RsaKeyFactory.decodeString(""));
        // Subtracting 3760 gives the Gregorian year whose January 1 lies in this Hebrew year, and
        // the second entry of that row is the year type; checkYear keeps the offset within 0 to
        // 656.
        return YEAR_TABLE[(year - 3760 - 1583) * 2 + 1];
    }

    private static void checkTicks(long ticks) {
        // Both bounds are inclusive.
        if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks()) {
            throw new CalendarException(MemoryExhaustedError.decodeString(""));
        }
    }

    private void checkMonth(int year, int month, int era) {
        int monthsCount = getMonthsInYearInEra(year, era);
        // Months run from 1 to 12, or to 13 in a leap year.
        if (month < 1 || month > monthsCount) {
            throw new CalendarException(RsaKeyFactory.decodeString(""));
        }
    }

    /**
     * Returns the Hebrew year (part 0), month (part 2) or day (part 3) of the given ticks.
     */
    public static int getDatePart(long ticks, int part) {
        checkTicks(ticks);

        DateTime oldDate = new DateTime(ticks);

        int oldYear = oldDate.getYear();
        int oldMonth = oldDate.getMonth();
        int oldDay = oldDate.getDay();

        int[] newYear = new int[] { 0 };
        int[] newMonthInfo = new int[] { 0 };
        int[] newDayInfo = new int[] { 0 };

        // The Hebrew year containing January 1 is the Gregorian year plus 3760, e.g. 2000 gives
        // 5760; it advances below only if the walk crosses into the next Hebrew year.
        newYear[0] = oldYear + 3760;
        int yearIndex = getYearInfo(oldYear, newYear, newMonthInfo, newDayInfo);

        int year = newYear[0];
        int newMonth = newMonthInfo[0];
        int newDay = newDayInfo[0];

        long absoluteDays = CalendarTables.daysFromDate(oldYear, oldMonth, oldDay);

        // On January 1 the looked-up month and day are the answer; any other date is reached by
        // counting days forward from there.
        if (oldMonth != 1 || oldDay != 1) {
            // days since January 1 of the Gregorian year
            long daysDifference = absoluteDays - CalendarTables.daysFromDate(oldYear, 1, 1);

            // The date is still inside the Hebrew month in which January 1 falls.
            if (newDayInfo[0] + daysDifference <= MONTH_LENGTHS[yearIndex][newMonthInfo[0]]) {
                int daysAccounted = newDay + (int) daysDifference;
                if (part == 0) {
                    return year;
                }
                if (part == 2) {
                    return newMonth;
                }
                if (part != 3) {
                    throw new InvalidStateException(RsaKeyFactory.decodeString(""));
                }
                return daysAccounted;
            }

            // Example: January 1 is month 4 day 20, month 4 has 29 days and the date is January
            // 15; 20 + 14 exceeds 29, so remaining is 14 - (29 - 20) = 5, and if month 5 has at
            // least 5 days the result is month 5 day 5.
            newMonth++;
            long remaining = daysDifference - (MONTH_LENGTHS[yearIndex][newMonthInfo[0]] - newDayInfo[0]);
            if (remaining > 1L) {
                // Each whole month is consumed in turn. A month index past 13, or a zero-length
                // month the year type lacks, starts the next Hebrew year, whose type comes from
                // the following Gregorian year's row.
                while (remaining > MONTH_LENGTHS[yearIndex][newMonth]) {
                    remaining -= (long) MONTH_LENGTHS[yearIndex][newMonth];
                    if (++newMonth > 13 || MONTH_LENGTHS[yearIndex][newMonth] == 0) {
                        // continue in the following Hebrew year
                        year++;
                        yearIndex = YEAR_TABLE[(oldYear + 1 - 1583) * 2 + 1];
                        newMonth = 1;
                    }
                }
                // remaining is now a 1-based day within newMonth.
                newDay = 1 + (int) (remaining - 1L);
            } else {
                // remaining is at least 1 here because the fast path failed, so this branch is the
                // case remaining = 1, the first day of the month after January 1's month.
                newDay = 1;
            }
        }

        // Any part other than 0, 2 or 3 throws InvalidStateException.
        if (part == 0) {
            return year;
        }
        if (part == 2) {
            return newMonth;
        }
        if (part != 3) {
            throw new InvalidStateException(MemoryExhaustedError.decodeString(""));
        }
        return newDay;
    }

    private static void checkYear(int year, int era, java.lang.String paramName) {
        checkFlag(era);

        // The range 5343 to 5999 is the table's Gregorian 1583 to 2239 shifted by 3760; paramName
        // is passed to the exception.
        if (year < 5343 || year > 5999) {
            throw new CalendarException(paramName);
        }
    }

    private static DateTime buildDateTime(int year, int month, int day, int hour, int minute, int second, int millisecond) {
        DateTime toDate;

        // Dates are built relative to January 1 of Gregorian year year - 3760, whose Hebrew month
        // and day come from the table.
        int middleYear = year - 3760;
        int[] newYear = new int[] { 0 };
        int[] newMonthInfo = new int[] { 0 };
        int[] newDayInfo = new int[] { 0 };

        int cacheIndex = getYearInfo(middleYear, newYear, newMonthInfo, newDayInfo);

        int newMonth = newMonthInfo[0];
        int newDay = newDayInfo[0];

        if ((month == newMonth && day == newDay))
        {
            toDate = new DateTime(middleYear, 1, 1, hour, minute, second, millisecond);
        }
        else
        {
            // A target earlier than January 1's Hebrew date gives a negative offset, which lands
            // in the preceding Gregorian year.
            int n = dayOffset(cacheIndex, month, day, newMonth, newDay);
            DateTime startDate = new DateTime(middleYear, 1, 1);

            // 864000000000 is one day in ticks (24 × 3600 × 10,000,000), so n whole days are added
            // to midnight of January 1, then the time of day.
            toDate = new DateTime(n * 864000000000L + startDate.getTicks() + AbstractCalendar.getTicksOfTimeOfDay(hour, minute, second, millisecond));
        }
        return toDate;
    }

    @Override
    public int getEra(DateTime time)
    {
        return 1;
    }

    @Override
    public int getDayOfMonth(com.spire.ms.System.DateTime paramDateTime)
    {
        return getDatePart(paramDateTime.getTicks(), 3);
    }

    @Override
    public int getEraCount()
    {
        return 1;
    }

    @Override
    public int[] getEras()
    {
        int[] eras = new int[1];
        eras[0] = 1;
        return eras;
    }

    @Override
    public int getMonth(com.spire.ms.System.DateTime paramDateTime)
    {
        return getDatePart(paramDateTime.getTicks(), 2);
    }

    @Override
    public int getYear(com.spire.ms.System.DateTime paramDateTime)
    {
        return getDatePart(paramDateTime.getTicks(), 0);
    }

    /**
     * Adds the given number of years to the date, clamping month and day to the target year.
     */
    @Override
    public DateTime addMonths(com.spire.ms.System.DateTime time, int months)
    {
        int year = getDatePart(time.getTicks(), 0);
        int month = getDatePart(time.getTicks(), 2);
        int originalDay = getDatePart(time.getTicks(), 3);

        int newYear = year + months;

        checkYear(newYear, 0, RsaKeyFactory.decodeString(""));

        // If the month does not exist in the target year, e.g. month 13 moving to a 12-month year,
        // the target year's last month is used; the day is then clamped to that month's length.
        int newMonth = getMonthsInYearInEra(newYear, 0);
        if (month <= newMonth) {
            newMonth = month;
        }
        int daysInMonth = getDaysInMonth(newYear, newMonth);

        // Adding the original ticks modulo one day carries the time of day over to the new date.
        long ticks = toDateTime(newYear, newMonth, originalDay <= daysInMonth ? originalDay : daysInMonth, 0, 0, 0, 0).getTicks()
                + time.getTicks() % 864000000000L;
        CalendarTables.ensureTicksInRange(ticks, getMinSupportedDate(), getMaxSupportedDate());
        return new DateTime(ticks);
    }

    @Override
    public boolean isValidDateInEra(int year, int month, int day, int era)
    {
        // True is returned for a day in the leap month, or for day 30 of month 6 in a leap year.
        // Every other day is still range-checked by checkDay, which throws when the day is out of
        // range, and then yields false.
        boolean result = true;
        if (isLeapMonthInEra(year, month, era))
        {
            checkDay(year, month, day, era);
        }
        else if (!isLeapYearInEra(year, 0) || month != 6 || day != 30)
        {
            checkDay(year, month, day, era);
            result = false;
        }

        return result;
    }

    @Override
    public int getDayOfYear(com.spire.ms.System.DateTime paramDateTime)
    {
        // Day 1 is month 1 day 1 of the same Hebrew year; the result is whole days since then plus
        // 1, so 9 full days give day 10.
        DateTime definitionDate = toDateTimeInEra(getYear(paramDateTime), 1, 1, 0, 0, 0, 0, 0);
        return (int) ((paramDateTime.getTicks() - definitionDate.getTicks()) / 864000000000L) + 1;
    }

    @Override
    public int getDaysInYearInEra(int year, int era)
    {
        checkFlag(era);
        int yearIndex = getYearIndex(year, era);
        // Indexes 1 to 3 map to 353, 354 and 355 days, and 4 to 6 map to 383, 384 and 385; e.g.
        // index 5 gives 382 + 2 = 384.
        return yearIndex < 4 ? 352 + yearIndex : 382 + (yearIndex - 3);
    }

    @Override
    public Object deepClone()
    {
        HebrewCalendar cal = new HebrewCalendar();
        // Only twoDigitYearMax is copied, and reading it through the getter resolves the default
        // first, so an unset source gives the clone 5790.
        cal.setTwoDigitYearMax(getTwoDigitYearMax());
        return cal;
    }

    @Override
    public com.spire.ms.System.DateTime getMaxSupportedDate()
    {
        return MAX_DATE;
    }

    @Override
    public int getDaysInMonthInEra(int year, int month, int era)
    {
        checkFlag(era);
        int yearIndex = getYearIndex(year, era);
        checkMonth(year, month, era);
        int result = MONTH_LENGTHS[yearIndex][month];
        // A zero entry marks a month that this year type does not have.
        if (result == 0)
        {
            throw new CalendarException(MemoryExhaustedError.decodeString(""));
        }
        return result;
    }

    @Override
    public int getTwoDigitYearMax()
    {
        // -1 means unset; the default 5790 is stored on the first read.
        if (twoDigitYearMax == -1)
        {
            twoDigitYearMax = 5790;
        }
        return twoDigitYearMax;
    }

    @Override
    public com.spire.ms.System.DateTime getMinSupportedDate()
    {
        return MIN_DATE;
    }

    @Override
    public com.spire.ms.System.DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        checkYear(year, era, MemoryExhaustedError.decodeString(""));
        checkMonth(year, month, era);
        checkDay(year, month, day, era);
        com.spire.ms.System.DateTime dateTime = buildDateTime(year, month, day, hour, minute, second, millisecond);
        checkTicks(dateTime.getTicks());
        return dateTime;
    }

    @Override
    public int getLeapMonthInEra(int year, int era)
    {
        return isLeapYearInEra(year, era) ? 7 : 0;
    }

    @Override
    public int getMonthsInYearInEra(int year, int era)
    {
        return !isLeapYearInEra(year, era) ? 12 : 13;
    }

    @Override
    public int toFourDigitYear(int year)
    {
        // Two-digit years go to the base conversion; larger values must already be a supported
        // Hebrew year and are returned unchanged.
        if (year < 100)
            return super.toFourDigitYear(year);

        if (year > 5999 || year < 5343)
            throw new CalendarException(RsaKeyFactory.decodeString(""));

        return year;
    }

    @Override
    public void setTwoDigitYearMax(int year)
    {
        super.checkWritable();

        if (year == 99)
            twoDigitYearMax = 99;

        else {
            // Apart from 99, the value must be a supported Hebrew year, checked with era 1.
            checkYear(year, 1, "");
            twoDigitYearMax = year;
        }
    }

    @Override
    public boolean isLeapMonthInEra(int year, int month, int era)
    {
        boolean x = isLeapYearInEra(year, era);
        checkMonth(year, month, era);
        // Only month 7 of a 13-month year is the leap month, matching getLeapMonthInEra, and the
        // month is still range-checked.
        return x && month == 7;
    }

    @Override
    public boolean isLeapYearInEra(int year, int era)
    {
        boolean flag = false;
        checkYear(year, era, RsaKeyFactory.decodeString(""));

        // (7y + 1) mod 19 takes each residue once in any 19 consecutive years, so seven years in
        // each cycle are leap; e.g. 5784 gives 40489 mod 19 = 0, a leap year, while 5783 gives 12,
        // a common year.
        if ((year * 7L + 1L) % 19L < 7L)
        {
            flag = true;
        }

        return flag;
    }

    @Override
    public int getCurrentEra()
    {
        return 3;
    }

    @Override
    public int getDayOfWeekIndex(com.spire.ms.System.DateTime paramDateTime)
    {
        // Counts whole days since tick zero, shifts the count by one and takes it modulo 7, giving
        // 0 to 6.
        return (int) (paramDateTime.getTicks() / 864000000000L + 1L) % 7;
    }

    /**
     * Adds the given number of months to the date, clamping the day to the target month.
     */
    @Override
    public DateTime addYears(com.spire.ms.System.DateTime time, int years)
    {
        try
        {
            int year = getDatePart(time.getTicks(), 0);
            int originalMonth = getDatePart(time.getTicks(), 2);
            int day = getDatePart(time.getTicks(), 3);
            int month;
            if (years >= 0)
            {
                // Forward example: month 10 plus 5 is 15; in a 13-month year 13 is subtracted,
                // giving month 2 of the next year.
                month = originalMonth + years;
                while (true)
                {
                    int monthsInYear = getMonthsInYearInEra(year, 0);
                    if (month <= monthsInYear)
                    {
                        break;
                    }
                    month -= monthsInYear;
                    year++;
                }
            }
            else
            {
                month = originalMonth + years;
                if (month <= 0)
                {
                    year--;
                    // remaining is the number of months to step back from the end of the previous
                    // year. For month 2 minus 5, the year drops by one, remaining is 5 - 2 = 3,
                    // and a 12-month previous year gives month 12 - 3 = 9.
                    int remaining = -years - originalMonth;
                    while (true)
                    {
                        int monthsInYear = getMonthsInYearInEra(year, 0);
                        if (remaining < monthsInYear)
                        {
                            break;
                        }
                        remaining -= monthsInYear;
                        year--;
                    }
                    month = getMonthsInYearInEra(year, 0) - remaining;
                }
            }

            // The day is clamped to the target month, and the ticks remainder carries the time of
            // day over.
            int component = getDaysInMonth(year, month);
            int num3 = (day <= component) ? day : component;
            return new DateTime(toDateTime(year, month, num3, 0, 0, 0, 0).getTicks() + time.getTicks() % 864000000000L);
        } catch (ArgumentException exception)
        {
            // An ArgumentException raised while resolving the new date is rethrown as
            // CalendarException.
            throw new CalendarException(MemoryExhaustedError.decodeString(""));
        }
    }
}
