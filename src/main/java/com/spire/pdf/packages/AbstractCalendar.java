/*
 * Base of the calendars: subclasses supply what depends on the calendar (months, days of the year,
 * leap rules, eras, building a date), and this class builds the rest on those. Time-of-day parts
 * and additions work on the date's ticks directly, at 10,000 ticks to a millisecond. Methods
 * without an era pass era 0 to their in-era forms. A calendar becomes read-only through
 * getReadOnly, after which setTwoDigitYearMax throws; clone gives a writable copy.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * A calendar: how a date divides into eras, years, months and days, which
 * years and months are leap ones, and the two-digit year window.
 */
@Marker
public abstract class AbstractCalendar implements DeepCloneable, Cloneable {
    /**
     * Set only through setReadOnly; clone clears it on the copy and getReadOnly sets it on a
     * clone.
     */
    private boolean readOnly;
    public static int ERA = 0;
    /**
     * Stays -1 until set; toFourDigitYear reads it as the last year that a two-digit year maps to.
     */
    public int twoDigitYearMax = -1;
    /**
     * The day of the week (0 Sunday ... 6 Saturday). A calendar gives it under
     * either name; each name hands on to the other.
     */
    public int getDayOfWeekIndex(DateTime dateTime) {
        return getDayOfWeek(dateTime);
    }

    public int getDayOfWeek(DateTime dateTime) {
        return getDayOfWeekIndex(dateTime);
    }
    public abstract int getMonth(DateTime dateTime);
    public abstract int getDayOfYear(DateTime dateTime);
    public abstract int getDayOfMonth(DateTime dateTime);
    /** The era of the date: in a calendar of one era, that era; calendars of several give their own. */
    public int getEra(DateTime dateTime) {
        // Takes the first entry of getEras, so the order in which a subclass lists its eras
        // decides what this returns.
        return getEras()[0];
    }

    public int getMinute(DateTime dateTime)
    {
        // 600,000,000 ticks make a minute (60 s × 10,000,000 ticks), and % 60 leaves the minute
        // within its hour.
        return (int)(dateTime.getTicks() / 600000000L % 60L);
    }

    public abstract int getYear(DateTime dateTime);
    public abstract int getDaysInMonthInEra(int nYear, int nMonth, int nEra);

    public abstract int getMonthsInYearInEra(int year, int era);

    public int getSecond(DateTime time)
    {
        // 10,000,000 ticks make a second; % 60 keeps the second within its minute.
        return (int)(time.getTicks() / 10000000L % 60L);
    }

    public int getHour(DateTime time)
    {
        // 36,000,000,000 ticks make an hour; % 24 keeps the hour within its day.
        return (int)(time.getTicks() / 36000000000L % 24L);
    }

    public abstract boolean isLeapMonthInEra(int nYear, int nMonth, int nEra);

    public abstract boolean isLeapYearInEra(int nYear, int nEra);

    public boolean isLeapYear(int year)
    {
        return isLeapYearInEra(year, 0);
    }

    public int getDaysInMonth(int year, int month)
    {
        return getDaysInMonthInEra(year, month, 0);
    }

    public boolean isLeapMonth(int year, int month)
    {
        return isLeapMonthInEra(year, month, 0);
    }

    public int getLeapMonth(int year)
    {
        return getLeapMonthInEra(year, 0);
    }

    public int getLeapMonthInEra(int nYear, int era)
    {
        // A year that is not a leap year gives 0 without its months being asked about.
        if (isLeapYearInEra(nYear, era))
        {
            int monthsInYear = getMonthsInYearInEra(nYear, era);
            // Months are checked from 1 upward, so the first leap month found is the one returned.
            for (int month = 1; month <= monthsInYear; ++month)
            {
                if (isLeapMonthInEra(nYear, month, era))
                {
                    return month;
                }
            }
        }
        return 0;
    }

    public int getDaysInYear(int year)
    {
        return getDaysInYearInEra(year, 0);
    }

    // Week number when the first week starts on the given day of the week
    public int getFirstFullWeekOfYear(DateTime time, int dayWeek) {
        int dayIndex = this.getDayOfYear(time) - 1;   // zero-based day of the year
        int dayGaps = dayIndex % 7;
        // The weekday of the year's first day is the date's weekday less dayGaps; subtracting
        // dayWeek gives how far into its week that first day falls, and +14 keeps the sum positive
        // before % 7 (its lowest value is -12).
        int daysToFirstDay = (this.getDayOfWeekIndex(time) - dayGaps - dayWeek + 14) % 7;
        // The partial first week counts as week 1: with the year starting on a Wednesday (3) and
        // weeks on Sunday (0) the offset is 3, so index 3 gives (3+3)/7+1 = 1 and index 4 gives 2.
        int weekNum = (dayIndex + daysToFirstDay) / 7 + 1;
        return weekNum;
    }


    public abstract int getDaysInYearInEra(int year, int era);

    public int getMonthsInYear(int year)
    {
        return getMonthsInYearInEra(year, 0);
    }

    public boolean isValidYear(int nYear, int era)
    {
        // The bounds are the years of the min and max supported dates; the era argument does not
        // enter the check.
        return nYear >= this.getYear(getMinSupportedDate()) && nYear <= this.getYear(getMaxSupportedDate());
    }

    public boolean isValidMonth(int nYear, int nMonth, int nEra)
    {
        return isValidYear(nYear,nEra) && nMonth >= 1 && nMonth <= getMonthsInYearInEra(nYear, nEra);
    }

    public boolean isValidDay(int nYear, int nMonth, int nDay, int nEra)
    {
        return isValidMonth(nYear,nMonth,nEra) && nDay >= 1 && nDay <= getDaysInMonthInEra(nYear, nMonth, nEra);
    }

    public abstract DateTime addYears(DateTime dateTime, int nYears);

    public abstract DateTime addMonths(DateTime dateTime, int nMonths);

    public DateTime addWeeks(DateTime dateTime, int nWeeks)
    {
        return addDays(dateTime, nWeeks * 7);
    }

    public DateTime addDays(DateTime dateTime, int nDays)
    {
        // 86,400,000 milliseconds to a day.
        return addScaledMilliseconds(dateTime, (double) nDays, 86400000);
    }

    public DateTime addHours(DateTime dateTime, int ms)
    {
        return addScaledMilliseconds(dateTime, (double) ms, 3600000);
    }

    public DateTime addMinutes(DateTime dateTime, int minutes)
    {
        // The char constant is 60000, the milliseconds in a minute.
        return addScaledMilliseconds(dateTime, (double)minutes, '\uea60');
    }

    public DateTime addSeconds(DateTime dateTime, int seconds)
    {
        return addScaledMilliseconds(dateTime, (double) seconds, 1000);
    }

    public DateTime addMilliseconds(DateTime dateTime, double nMilliseconds)
    {
        return addScaledMilliseconds(dateTime, nMilliseconds, 1);
    }

    public DateTime addScaledMilliseconds(DateTime dateTime, double nScale, int value)
    {
        // Rounds half away from zero: 1.5 ms gives 2 and -1.5 gives -2.
        long millis = (long) ((nScale >= 0.0 ? 0.5d : -0.5d) + nScale * (double) value);
        // Amounts at or beyond this bound in either direction throw before they are turned into
        // ticks.
        if (millis <= -315537897600000L || millis >= 315537897600000L)
        {
            throw new CalendarException("");
        }
        // Milliseconds become ticks at 10,000 each; the sum is checked against the supported date
        // range before a date is built.
        long nTicks = millis * 10000L + dateTime.getTicks();
        CalendarTables.checkRange(nTicks, getMinSupportedDate(), getMaxSupportedDate());
        return new DateTime(nTicks);
    }

    public DateTime getMinSupportedDate()
    {
        return DateTime.MinValue.Clone();
    }

    public DateTime getMaxSupportedDate()
    {
        return DateTime.MaxValue.Clone();
    }

    public abstract DateTime toDateTimeInEra(int nYear, int nMonth, int nDay, int nHour, int minute, int second, int nMillsecond, int era);

    public DateTime toDateTime(int nYear, int nMonth, int nDay, int nHour, int minute, int second, int nMillsec)
    {
        return toDateTimeInEra(nYear, nMonth, nDay, nHour, minute, second, nMillsec, 0);
    }

    public abstract int getEraCount();

    public int getCurrentEra()
    {
        return 0;
    }

    public abstract int[] getEras();

    public int getTwoDigitYearMax()
    {
        return this.twoDigitYearMax;
    }

    public void setTwoDigitYearMax(int value)
    {
        // Throws on a read-only calendar, so a shared read-only calendar keeps its two-digit
        // window.
        checkWritable();
        twoDigitYearMax = value;
    }

    public int toFourDigitYear(int year)
    {
        if (year < 0)
        {
            throw new CalendarException(ResourceStrings.decodeString(""));
        }
        if (year < 100)
        {
            // Picks the century that keeps the year at most twoDigitYearMax: with 2029, year 29
            // gives 2000 + 29 = 2029, and year 30, being above 29, gives (20 - 1) × 100 + 30 =
            // 1930. Years of 100 and above pass unchanged.
            year += (getTwoDigitYearMax() / 100 - ((year > getTwoDigitYearMax() % 100) ? 1 : 0)) * 100;
        }
        return year;
    }

    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek)
    {
        // The first day of the week must be 0 to 6, the numbering getDayOfWeekIndex uses.
        if (firstDayOfWeek < 0 || firstDayOfWeek > 6)
        {
            throw new CalendarException(ImageDimensions.decodeString(""));
        }
        int num;
        // Rule 0 counts the partial first week as week 1, rule 1 starts week 1 at the first full
        // week, and rule 2 at the first week with at least 4 days in the year; any other rule
        // throws.
        switch (rule)
        {
            case 1:

                num = getWeekOfYearByDays(time, rule, firstDayOfWeek, 7);
                break;
            case 0:

                num = getFirstFullWeekOfYear(time, firstDayOfWeek);
                break;
            default:
                if (rule != 2)
                {
                    throw new CalendarException(ResourceStrings.decodeString(""));
                }
                num = getWeekOfYearByDays(time, rule, firstDayOfWeek, 4);
                break;
        }
        return num;
    }

    // Week number where the first week needs the given number of days in the year
    public int getWeekOfYearByDays(DateTime time, int rule, int firstDayOfWeek, int minNumDaysInFirstWeek)
    {
        int dayOfYear = getDayOfYear(time) - 1;
        // Days from the year's first day to the first firstDayOfWeek on or after it: with the year
        // starting on a Friday (5) and weeks on Monday (1), (1 - 5 + 14) % 7 = 3.
        int num2 = (firstDayOfWeek - (getDayOfWeekIndex(time) - dayOfYear % 7) + 14) % 7;
        // When the days before that first week day number at least minNumDaysInFirstWeek, they
        // form week 1, which then starts 7 days earlier; with 7 this never happens, so only a full
        // week counts.
        if (num2 != 0 && num2 >= minNumDaysInFirstWeek)
        {
            num2 -= 7;
        }
        // Days from the start of week 1 to the date; with the Friday start above, index 1 gives 1
        // - 3 = -2.
        num2 = dayOfYear - num2;
        if (num2 >= 0)
        {
            return ((num2 / 7) + 1);
        }
        // A date before week 1 belongs to the previous year's last week, so the count is redone
        // from that year's last day, one day before this year's first.
        DateTime time2 = time.addDays(-(dayOfYear + 1));
        return getWeekOfYearByDays(time2, rule, firstDayOfWeek, minNumDaysInFirstWeek);
    }



    public abstract boolean isValidDateInEra(int nYear, int nMonth, int nDay, int nEra);

    public boolean isValidDate(int nYear, int nMonth, int nDay)
    {
        return isValidDateInEra(nYear, nMonth, nDay, 0);
    }

    public void checkWritable()
    {
        if (this.readOnly)
        {
            throw new InvalidStateException(ImageDimensions.decodeString(""));
        }
    }

    @Override
    public Object clone()
    {
        // The copy comes from deepClone and is made writable even when this calendar is read-only.
        AbstractCalendar base2 = (AbstractCalendar) this.deepClone();
        base2.setReadOnly(false);
        return base2;
    }

    public static AbstractCalendar getReadOnly(AbstractCalendar calendar)
    {
        if (calendar == null)
        {
            throw new NullValueException(ImageDimensions.decodeString(""));
        }
        // A calendar that is already read-only is returned itself; otherwise a read-only clone
        // comes back and the argument stays writable.
        if (calendar.isReadOnly())
        {
            return calendar;
        }
        AbstractCalendar base2 = (AbstractCalendar) calendar.clone();
        base2.setReadOnly(true);
        return base2;
    }

    public boolean isReadOnly()
    {
        return this.readOnly;
    }

    public static long getTicksOfTimeOfDay(int nHour, int nMinute, int nSecond, int nMillsecond)
    {
        // Each part is checked against its range before ticks are built; the millisecond has its
        // own check.
        if (nHour < 0 || nHour >= 24 || (nMinute < 0 || nMinute >= 60) || (nSecond < 0 || nSecond >= 60))
        {
            throw new CalendarException(null);
        }
        if (nMillsecond < 0 || nMillsecond >= 1000)
        {
            throw new CalendarException(ImageDimensions.decodeString(""));
        }
        // For 1:02:03.004: 3723 s × 10,000,000 + 4 × 10,000 = 37,230,040,000 ticks.
        return AbstractCalendar.getTimeTicks(nHour, nMinute, nSecond) + nMillsecond * 10000L;
    }

    public static long getTimeTicks(int hour, int minute, int second) {
        long totalSeconds = hour * 3600L + minute * 60L + second;
        // The bound keeps totalSeconds × 10,000,000 within a long in either sign.
        if (totalSeconds > 922337203685L || totalSeconds < -922337203685L) {
            throw new CalendarException(ResourceStrings.decodeString(""));
        }
        return totalSeconds * 10000000L;
    }

    public void setReadOnly(boolean flag)
    {
        readOnly = flag;
    }

    public double getMillisecond(DateTime dateTime)
    {
        // 10,000 ticks make a millisecond, and % 1000 keeps it within its second; the result is
        // whole though returned as a double.
        return (double) (dateTime.getTicks() / 10000L % 1000L);
    }
}
