package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Hijri calendar with a 33-year leap cycle, starting on 21 March 622.
 */
@Marker
public class HijriCalendar extends AbstractCalendar {
    public static final int HijriEra = 1;

    public HijriCalendar() {
    }

    @Override
    public DateTime addMonths(DateTime time, int months) {
        return addYears(time, months * 12);
    }

    @Override
    public DateTime addYears(DateTime time, int years) {
        if (years < -120000 || years > 120000) {
            throw new CalendarException(StringLookupA.eQ(""));
        }

        // Get the date in Hijri calendar
        int y = getDatePart(time.getTicks(), 0);
        int m = getDatePart(time.getTicks(), 2);
        int d = getDatePart(time.getTicks(), 3);

        int n = (m - 1) + years;
        if (n >= 0) {
            m = n % 12 + 1;
            y = y + n / 12;
        } else {
            m = 12 + (n + 1) % 12;
            y = y + (n - 11) / 12;
        }

        int daysInMonth = getDaysInMonth(y, m);
        if (d > daysInMonth) {
            d = daysInMonth;
        }

        long ticks = toDayNumber(y, m, d) * TicksPerDay + time.getTicks() % TicksPerDay;

        CalendarHelper.checkAddResult(ticks, getMinSupportedDate(), getMaxSupportedDate());
        return new DateTime(ticks);
    }

    @Override
    public int getDayOfYear(DateTime time) {
        return getDatePart(time.getTicks(), 1);
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return getDatePart(time.getTicks(), 3);
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.checkWritable();
        if (value < 99 || value > 9378 /* Max Supported Year*/) {
            throw new CalendarException("");
        }

        twoDigitYearMax = value;
    }

    // Returns the day number on which the given year starts.
    private long yearStartDays(int year) {
        year--;

        int yearInTheCycle = year % 33;
        int cycle = year / 33;
        long numDays = (long)cycle * CycleDays + FixedYear;
        int end = yearInTheCycle;
        while (end > 0) {
            numDays += 365;
            if (isLeapYearInEra(end, 0)) {
                numDays += 1;
            }

            end--;
        }

        return numDays;
    }

    private long toDayNumber(int year, int month, int day) {
        if (year < 1 || year > 9378 /* Max Supported Year*/ || month < 1 || month > 12) {
            throw new CalendarException(null);
        }

        long numDays = yearStartDays(year);

        numDays += monthOffsets[month - 1];
        numDays += day - 1;

        return numDays;
    }

    public static void checkEra(int era) {
        if (era != 0 && era != HijriEra) {
            throw new CalendarException(StringLookupA.eQ(""));
        }
    }

    public static void checkYear(int year, int era) {
        checkEra(era);
        if (9378 /* Max Supported Year*/ < year || year < 1) {
            throw new CalendarException(StringLookupA.eQ(""));
        }
    }

    public static void checkTicks(long ticks) {
        if (ticks > maxDate.getTicks() || ticks < minDate.getTicks()) {
            throw new CalendarException(ErrorMessages7.eQ(""));
        }
    }

    public static void checkDate(int year, int month, int era) {
        checkYear(year, era);

        if (year == 9378 /* Max Supported Year */ && month > 10) {
            throw new CalendarException(StringLookupA.eQ(""));
        }

        if (month > 12 || month < 1) {
            throw new CalendarException(ErrorMessages7.eQ(""));
        }
    }

    // Returns the year (part 0), day of year (1), month (2) or day of month (3) of the given tick count.
    public int getDatePart(long ticks, int part) {
        HijriCalendar.checkTicks(ticks);

        // Year/Month/Day.
        int year, month, day;

        // Total number of days since DateTime.MinValue.
        long numDays = ticks / TicksPerDay + 1;

        // Get an approximation of the current year.
        long d = numDays - FixedYear;

        year = ((int)((33 * d) / 12053)) + 1;

        // Compute the day number on which the approximated year starts.
        long yearStartNumDays = yearStartDays(year);

        long days =  getDaysInYearInEra(year, 0);
        if (numDays < yearStartNumDays) {
            year--;
            yearStartNumDays -= days;
        } else {
            if (numDays == yearStartNumDays) {
                year--;
                yearStartNumDays -= getDaysInYearInEra(year, 0);
            } else {
                if (numDays > yearStartNumDays + days) {
                    yearStartNumDays += days;
                    year++;
                }
            }
        }
        if (part == 0) {
            return year;
        }

        // Find the month of the date and use that month's starting number of days for the day calculation.

        numDays -= yearStartNumDays;
        if (part == 1) {
            return (int)numDays;
        }

        month = 0;
        while ((month < 12) && (numDays > monthOffsets[month])) {
            month++;
        }

        if (part == 2) {
            return month;
        }
        day = (int)(numDays - monthOffsets[month - 1]);

        if (part == 3) {
            return day;
        }

        throw new InvalidStateException(ErrorMessages7.eQ(""));
    }

    public static DateTime minDate = new DateTime(622, 3 /* Month */, 21 /* Day */);

    public static DateTime maxDate = DateTime.MaxValue.Clone();

    private static final int FixedYear = 226894;

    private static final long CycleDays = 12053;

    private static final long TicksPerDay = 864000000000L;

    // monthOffsets[i-1] is total number of days of the year from month 1 till month i (non-inclusive)
    public static int monthOffsets[] = {0, 31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 336};

    // Leap Years phases.
    public static int leapFlags[] = {0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0, 0, 1, 0, 0};

    // max year for the maxSupportedDateTime
    private static final int Max_Supported_HDY = 9378;

    // Number of days in month ten of the last supported year.
    private static final int HijriMonthTen = 10;
    // Number of days in month twelve of a leap year.
    private static final int HijriMonthTwelve = 30;
    // Number of days in month twelve of a common year.
    private static final int HijriCommonMonthDays = 29;
    // Number of days in months seven to eleven.
    private static final int HijriLongMonthDays = 30;
    // Last month that has 31 days.
    private static final int HijriMaxShortMonth = 6;
    // Number of the last month of the year.
    private static final int HijriMaxLongMonth = 12;
    // Number of months in the last supported year.
    private static final int HijriTenMonth = 10;

    /**
     * Gets the minimum date and time supported by the calendar.
     */
    @Override
    public DateTime getMinSupportedDate() {
        return minDate;
    }

    /**
     * Gets the maximum date and time supported by the calendar.
     */
    @Override
    public DateTime getMaxSupportedDate() {
        return maxDate;
    }

    /**
     * Checks whether the specified year in the specified era is a leap year.
     */
    @Override
    public boolean isLeapYearInEra(int year, int era) {
        checkYear(year, era);
        int m;
        m = year % 33;
        return leapFlags[m] == 1 ? true : false;
    }

    /**
     * Checks whether the specified month in the specified year and era is a leap month.
     */
    @Override
    public boolean isLeapMonthInEra(int year, int month, int era) {
        checkDate(year, month, era);
        return (false);
    }

    /**
     * Returns the leap month in a specified year.
     */
    @Override
    public int getLeapMonthInEra(int year, int era) {
        checkYear(year, era);
        return 0;
    }

    /**
     * Calculates the day of the week on which a specified date falls.
     */
    @Override
    public int getDayOfWeekIndex(DateTime time) {
        long numDays = time.getTicks() / TicksPerDay;
        return (((int)((numDays + 1) % 7)));
    }

    /**
     * Returns the era of the specified date.
     */
    @Override
    public int getEra(DateTime time) {
        checkTicks(time.getTicks());
        return HijriEra;
    }

    /**
     * Represents the current era.
     */
    @Override
    public int getCurrentEra() {
        return HijriEra;
    }

    /**
     * Returns the calendar type identifier.
     */
    @Override
    public int getEraCount() {
        return 1;
    }

    /**
     * Returns the month of the specified date.
     */
    @Override
    public int getMonth(DateTime time) {
        return getDatePart(time.getTicks(), 2);
    }

    /**
     * Returns the year corresponding to the specified date.
     */
    @Override
    public int getYear(DateTime time) {
        return getDatePart(time.getTicks(), 0);
    }

    /**
     * Receives an array of valid number representations for an era.
     */
    @Override
    public int[] getEras() {
        return new int[]{HijriEra};
    }

    /**
     * Returns the number of days in the specified month and year of the specified era.
     */
    @Override
    public int getDaysInMonthInEra(int year, int month, int era) {
        checkDate(year, month, era);

        if (year == 9378 && month == 10) {
            return HijriMonthTen;
        }

        if (month == HijriMaxLongMonth) {
            if (isLeapYearInEra(year, 0)) {
                return HijriMonthTwelve;
            } else {
                return HijriCommonMonthDays;
            }
        }

        return month <= HijriMaxShortMonth ? 31 : HijriLongMonthDays;
    }

    /**
     * Returns the number of months in the specified year of the specified era.
     */
    @Override
    public int getMonthsInYearInEra(int year, int era) {
        checkYear(year, era);

        return year == 9378 ? HijriTenMonth : 12;
    }

    /**
     * Returns the number of days in the specified year of the specified era.
     */
    @Override
    public int getDaysInYearInEra(int year, int era) {
        checkYear(year, era);
        if (year == 9378) {
            return 10 + monthOffsets[9];
        } else {
            return isLeapYearInEra(year, 0) ? 366 : 365;
        }
    }

    /**
     * Determines whether the specified date is the leap day (day 30 of month 12 in a leap year).
     */
    @Override
    public boolean isValidDateInEra(int year, int month, int day, int era) {
        if (day > getDaysInMonthInEra(year, month, era) || day < 1) {
            throw new CalendarException(ErrorMessages7.eQ(""));
        }

        // check the leap days in leap year.
        if (day == 30 && month == 12 && isLeapYearInEra(year, era)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Converts the specified year, month, and day of the specified era to a DateTime value
     */
    @Override
    public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second,
                                    int millisecond, int era) {
        // Throw exception for invalid day.
        if (day > getDaysInMonthInEra(year, month, era) || day < 1) {
            throw new CalendarException(StringLookupA.eQ(""));
        }

        long d = toDayNumber(year, month, day);

        if (d < 0) {
            throw new CalendarException(null);
        }

        return new DateTime(d * TicksPerDay + AbstractCalendar.getTicksOfTimeOfDay(hour, minute, second, millisecond));
    }

    /**
     * Gets the latest year that can be represented by a 2-digit year.
     */
    @Override
    public int getTwoDigitYearMax() {
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 1410;
        }
        return twoDigitYearMax;
    }

    /**
     * Converts the specified year to a four-digit year by using the GetTwoDigitYearMax property to determine the appropriate century.
     */
    @Override
    public int toFourDigitYear(int year) {
        if (year < 100) {
            return super.toFourDigitYear(year);
        } else if (year > Max_Supported_HDY) {
            throw new CalendarException(ErrorMessages7.eQ(""));
        }
        return year;
    }

    @Override
    public Object deepClone() {
        HijriCalendar hijriCalendar = new HijriCalendar();
        hijriCalendar.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return hijriCalendar;
    }
}
