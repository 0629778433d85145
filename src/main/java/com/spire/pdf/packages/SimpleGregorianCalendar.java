/*
 * Calendar with a single era that converts between year, month and day values and DateTime ticks,
 * counting every fourth year as a leap year. getTicksOfDate builds ticks from 365-day years, one
 * extra day per four years and the cumulative month tables. getDatePart reverses this through
 * 1461-day cycles. Validation helpers check the era, the year (1..maxYear), the month and the day
 * before conversions. addYears shifts a date by whole months and clamps the day to the length of
 * the target month.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@Marker
public class SimpleGregorianCalendar extends AbstractCalendar {
    public static final int ERA_AD = 1;
    /**
     * Upper year bound used by validateYear, toFourDigitYear and setTwoDigitYearMax; the
     * constructor sets it to 9999.
     */
    public int maxYear;

    public SimpleGregorianCalendar() {
        this.maxYear = 9999;
        this.twoDigitYearMax = 2029;
    }

    public static void validateEra(int era) {
        // Era 0 is accepted as well as 1.
        if (era != 0 && era != 1) {
            throw new CalendarException(FloatMatrix.unscramble(""));
        }
    }

    public static void validateMonth(int month) {
        if (month < 1 || month > 12) {
            throw new CalendarException(CrlBuilder.decodeString(""));
        }
    }

    // 864000000000 ticks make one day
    public static long getTicksOfDate(int year, int month, int day) {
        // Years divisible by 4 use the 366-day table, and indexing it at month - 1 needs a month
        // from 1 to 12.
        int[] daysToMonth = year % 4 != 0 ? CalendarTables.DAYS_TO_MONTH_365 : CalendarTables.DAYS_TO_MONTH_366;
        int previousYear = year - 1;
        // Leap days before the year are previousYear / 4; for year 5, previousYear is 4, so days =
        // 1460 + 1 = 1461.
        int days = previousYear * 365 + previousYear / 4;
        // The trailing - 2 undoes the two-day shift that getDatePart adds before it divides.
        return (days + daysToMonth[month - 1] + day - 1 - 2) * 864000000000L;
    }

    public static void validateDay(int year, int month, int day) {
        // The first two days of year 1 are rejected, in line with the two-day shift in
        // getTicksOfDate.
        if (year == 1 && month == 1 && day < 3) {
            throw new CalendarException((String)null);
        } else {
            int[] daysToMonth = year % 4 == 0 ? CalendarTables.DAYS_TO_MONTH_366 : CalendarTables.DAYS_TO_MONTH_365;
            // The length of a month is the difference between two consecutive cumulative table
            // entries.
            int daysInMonth = daysToMonth[month] - daysToMonth[month - 1];
            if (day < 1 || day > daysInMonth) {
                throw new CalendarException(CrlBuilder.decodeString(""));
            }
        }
    }

    // part: 0 = year, 1 = day of year, 2 = month, any other value = day of month
    public static int getDatePart(long ticks, int part) {
        // Two days' worth of ticks are added first; for example, ticks 0 give totalDays 2, cycles
        // 0 and yearInCycle 0, so year 1 and day of year 3.
        int totalDays = (int)((ticks + 1728000000000L) / 864000000000L);
        // A 1461-day cycle holds four years, and the fourth of them is the leap year.
        int cycles = totalDays / 1461;
        int dayInCycle = totalDays - cycles * 1461;
        int yearInCycle = dayInCycle / 365;
        // Only the last day of a cycle gives 4 (1460 / 365); clamping keeps it in the leap year,
        // where it becomes day 366.
        if (yearInCycle == 4) {
            yearInCycle = 3;
        }

        if (part == 0) {
            return cycles * 4 + yearInCycle + 1;
        } else {
            dayInCycle -= yearInCycle * 365;
            if (part == 1) {
                return dayInCycle + 1;
            } else {
                int month;
                int[] daysToMonth = yearInCycle == 3 ? CalendarTables.DAYS_TO_MONTH_366 : CalendarTables.DAYS_TO_MONTH_365;

                // The search starts at dayInCycle / 64 and steps forward until the next cumulative
                // entry exceeds the day, which gives a 1-based month.
                for(month = dayInCycle >> 6; dayInCycle >= daysToMonth[month]; ++month) {
                }

                return part == 2 ? month : dayInCycle - daysToMonth[month - 1] + 1;
            }
        }
    }

    @Override
    public int getDayOfMonth(DateTime time) {
        return 1;
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public int[] getEras() {
        return new int[]{1};
    }

    @Override
    public int getMonth(DateTime time) {
        return getDatePart(time.getTicks(), 3);
    }

    @Override
    public int getYear(DateTime time) {
        return getDatePart(time.getTicks(), 0);
    }

    @Override
    public DateTime addMonths(DateTime time, int years) {
        // Multiplies its argument by 12 and passes it to addYears, which treats its argument as a
        // count of months.
        return this.addYears(time, years * 12);
    }

    @Override
    public boolean isValidDateInEra(int year, int month, int day, int era) {
        validateMonth(month);
        validateDay(year, month, day);
        return this.isLeapYearInEra(year, era) && month == 2 && day == 29;
    }

    public void validateYear(int year, int era) {
        validateEra(era);
        if (year <= 0 || year > this.maxYear) {
            throw new CalendarException(FloatMatrix.unscramble(""));
        }
    }

    @Override
    public int getDayOfYear(DateTime time) {
        return getDatePart(time.getTicks(), 1);
    }

    @Override
    public int getDaysInYearInEra(int year, int era) {
        return !this.isLeapYearInEra(year, era) ? 365 : 366;
    }

    @Override
    public Object deepClone() {
        // The copy starts from the constructor defaults, including maxYear 9999, and takes over
        // only the two-digit year max.
        SimpleGregorianCalendar copy = new SimpleGregorianCalendar();
        copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return copy;
    }

    @Override
    public DateTime getMaxSupportedDate() {
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return getDatePart(time.getTicks(), 2);
    }

    @Override
    public int getDaysInMonthInEra(int year, int month, int era) {
        this.validateYear(year, era);
        validateMonth(month);
        int[] daysToMonth = year % 4 == 0 ? CalendarTables.DAYS_TO_MONTH_366 : CalendarTables.DAYS_TO_MONTH_365;
        return daysToMonth[month] - daysToMonth[month - 1];
    }

    @Override
    public int getTwoDigitYearMax() {
        return 2029;
    }

    @Override
    public DateTime getMinSupportedDate() {
        return DateTime.MinValue.Clone();
    }

    @Override
    public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        this.validateYear(year, era);
        validateMonth(month);
        validateDay(year, month, day);
        // The checks run in this order: year, month, day, millisecond, then hour, minute and
        // second; the first failure throws CalendarException.
        if (millisecond >= 0 && millisecond < 1000) {
            if (hour >= 0 && hour < 24 && minute >= 0 && minute < 60 && second >= 0 && second < 60) {
                CallbackHandle timeOfDay = new CallbackHandle(0, hour, minute, second, millisecond);
                // The time-of-day ticks from CallbackHandle are added to the ticks for midnight of
                // the date.
                return new DateTime(getTicksOfDate(year, month, day) + timeOfDay.getTicks());
            } else {
                throw new CalendarException(CrlBuilder.decodeString(""));
            }
        } else {
            throw new CalendarException(FloatMatrix.unscramble(""));
        }
    }

    @Override
    public int getLeapMonthInEra(int year, int era) {
        this.validateYear(year, era);
        return 0;
    }

    @Override
    public int getMonthsInYearInEra(int year, int era) {
        this.validateYear(year, era);
        return 12;
    }

    @Override
    public int toFourDigitYear(int year) {
        if (year > this.maxYear) {
            throw new CalendarException(FloatMatrix.unscramble(""));
        } else {
            return super.toFourDigitYear(year);
        }
    }

    @Override
    public void setTwoDigitYearMax(int year) {
        super.checkWritable();
        // checkWritable runs before the range check, and the accepted values are 99..maxYear.
        if (year < 99 || year > this.maxYear) {
            throw new CalendarException(FloatMatrix.unscramble(""));
        } else {
            this.twoDigitYearMax = year;
        }
    }

    @Override
    public boolean isLeapMonthInEra(int year, int month, int era) {
        this.validateYear(year, era);
        validateMonth(month);
        return false;
    }

    @Override
    public boolean isLeapYearInEra(int year, int era) {
        this.validateYear(year, era);
        // year % 4 alone decides whether a year is a leap year.
        return year % 4 == 0;
    }

    @Override
    public int getCurrentEra() {
        return 1;
    }

    @Override
    public int getDayOfWeekIndex(DateTime time) {
        // Counts whole days from tick zero and adds one, so ticks 0 give index 1.
        int days = (int)(time.getTicks() / 864000000000L + 1L);
        return days % 7;
    }

    @Override
    public DateTime addYears(DateTime time, int months) {
        // Month offsets outside ±120000 throw before any arithmetic is done.
        if (months >= -120000 && months <= 120000) {
            int year = getDatePart(time.getTicks(), 0);
            int month = getDatePart(time.getTicks(), 2);
            int day = getDatePart(time.getTicks(), 3);
            int newYear;
            int monthIndex = month - 1 + months;
            // Negative offsets need floor-style division; for example, January with months = -1
            // gives monthIndex -1, month 12 + 0 = 12 and newYear = year + (-12) / 12 = year - 1.
            if (monthIndex < 0) {
                month = 12 + (monthIndex + 1) % 12;
                newYear = year + (monthIndex - 11) / 12;
            } else {
                // Example: November with months = 3 gives monthIndex 13, month 2 and newYear =
                // year + 1.
                month = 1 + monthIndex % 12;
                newYear = year + monthIndex / 12;
            }

            int[] daysToMonth = newYear % 4 == 0 ? CalendarTables.DAYS_TO_MONTH_366 : CalendarTables.DAYS_TO_MONTH_365;
            int daysInMonth = daysToMonth[month] - daysToMonth[month - 1];
            // A day past the end of the target month is clamped, so day 31 moved into a 30-day
            // month becomes 30.
            if (day > daysInMonth) {
                day = daysInMonth;
            }

            // The remainder of the ticks by one day carries the original time of day over.
            long ticks = getTicksOfDate(newYear, month, day) + time.getTicks() % 864000000000L;
            // The result must lie between the minimum and maximum supported dates.
            CalendarTables.checkRange(ticks, this.getMinSupportedDate(), this.getMaxSupportedDate());
            return new DateTime(ticks);
        } else {
            throw new CalendarException(CrlBuilder.decodeString(""));
        }
    }
}
