/*
 * Answers calendar queries over DateTime ticks, mostly by validating year 1 to 9999, month 1 to 12
 * and era 0 or 1, then returning fixed values or delegating to CalendarTables. Date parts come
 * from CalendarTables.datePart with a numeric part code. Month arithmetic funnels through
 * addYears, which clamps the day and keeps the time of day. The month field is set by the
 * constructor or setMonth, and getInstance shares one lazily created object.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@Marker
public class GregorianCalendar extends AbstractCalendar {

    public int month;
    private static AbstractCalendar instance = null;
    public static int minMonth = 1;

    public GregorianCalendar() {
        this(1);
    }

    /**
     * Rejects months outside 1 to 12 with CalendarException before storing anything.
     */
    public GregorianCalendar(int month) {
        if (month < 1 || month > 12) {
            throw new CalendarException("");
        }
        this.month = month;
    }

    /**
     * Creates one instance with month 1 on the first call and returns that same object afterwards.
     */
    public static AbstractCalendar getInstance() {
        if (instance == null) {
            instance = new GregorianCalendar();
        }
        return instance;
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
        return new int[] { 1 };
    }

    @Override
    public int getMonth(DateTime time) {
        return CalendarTables.datePart(time.getTicks(), 3);
    }

    @Override
    public int getYear(DateTime time) {
        return CalendarTables.datePart(time.getTicks(), 0);
    }

    @Override
    public DateTime addMonths(DateTime time, int months) {
        return addYears(time, months * 12);
    }

    @Override
    public boolean isValidDateInEra(int year, int month, int day, int era) {
        boolean flag = false;
        if (month < 1 || month > 12) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (era != 0 && era != 1) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (day < 1 || day > getDaysInMonth(year, month)) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        if (isLeapYear(year) && month == 2 && day == 29) {
            flag = true;
        }
        return flag;
    }

    public void setMonth(int value) {
        // checkWritable runs before validation. Only 1, 2 and 9 to 12 are accepted, and any other
        // value, including 3 to 8, throws.
        super.checkWritable();
        switch (value) {
            case 1:
            case 2:
            case 9:
            case 10:
            case 11:
            case 12:
                month = value;
                break;
            default: {
                throw new CalendarException(TypeMember.decodeText(""));
            }
        }
    }

    @Override
    public int getDayOfYear(DateTime time) {
        return CalendarTables.datePart(time.getTicks(), 1);
    }

    @Override
    public int getDaysInYearInEra(int year, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        // Leap when divisible by 4 but not by 100, or when divisible by 400: 2000 gives 366 and
        // 1900 gives 365.
        if (((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0))) {
            return 366;
        }
        return 365;
    }

    @Override
    public Object deepClone() {
        // Goes through getTwoDigitYearMax rather than the field, so an unset -1 becomes 2029 in
        // both the clone and this instance.
        GregorianCalendar calendar = new GregorianCalendar(this.getMonth());
        calendar.setTwoDigitYearMax(this.getTwoDigitYearMax());
        return calendar;
    }

    @Override
    public DateTime getMaxSupportedDate() {
        return DateTime.MaxValue.Clone();
    }

    public long getDateTicks(int year, int month, int day) {
        // 864000000000 is 86400 seconds times 10^7, the number of 100-nanosecond ticks in a day,
        // turning the day count into ticks.
        return CalendarTables.dateToDays(year, month, day) * 864000000000L;
    }

    @Override
    public int getDayOfWeek(DateTime time) {
        return CalendarTables.datePart(time.getTicks(), 2);
    }

    @Override
    public int getDaysInMonthInEra(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (month < 1 || month > 12) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        // Subtracting consecutive entries of the chosen table gives the month's length. The leap
        // table is picked by the same rule as getDaysInYearInEra.
        int[] table = (((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0))) ? CalendarTables.DAYS_TO_MONTH_LEAP : CalendarTables.DAYS_TO_MONTH_COMMON;
        return table[month] - table[month - 1];
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 marks the value as unset, and the first read fixes it at 2029.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 2029;
        }
        return twoDigitYearMax;
    }

    @Override
    public DateTime getMinSupportedDate() {
        return DateTime.MinValue.Clone();
    }

    @Override
    public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millisecond, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        return new DateTime(year, month, day, hour, minute, second, millisecond);
    }

    @Override
    public int getLeapMonthInEra(int year, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        return 0;
    }

    @Override
    public int getMonthsInYearInEra(int year, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        return 12;
    }

    public int getMonth() {
        return this.month;
    }

    @Override
    public int toFourDigitYear(int year) {
        if (year > 9999) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        return super.toFourDigitYear(year);
    }

    @Override
    public int getWeekOfYear(DateTime time, int rule, int firstDayOfWeek) {
        if ((firstDayOfWeek < 0) || (firstDayOfWeek > 6)) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        int result = 0;
        // Rule 0 uses the base first-full-week computation. Rules 1 and 2 call
        // CalendarTables.weekOfYear with 7 and 4 respectively, and any other rule throws.
        switch (rule) {
            case 0:
                result = super.getFirstFullWeekOfYear(time, firstDayOfWeek);
                break;
            case 1:
                result = CalendarTables.weekOfYear(this, time, firstDayOfWeek, 7, 365);
                break;
            case 2:
                result = CalendarTables.weekOfYear(this, time, firstDayOfWeek, 4, 365);
                break;
            default: {
                throw new CalendarException(OverflowException.unscramble(""));
            }
        }
        return result;
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        super.checkWritable();
        // Accepts only 99 to 9999, and only after checkWritable has passed.
        if (value < 99 || value > 9999) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        this.twoDigitYearMax = value;
    }

    @Override
    public boolean isLeapMonthInEra(int year, int month, int era) {
        if (era != 0 && era != 1) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        if (month < 1 || month > 12) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        return false;
    }

    @Override
    public boolean isLeapYearInEra(int year, int era) {
        boolean flag = false;
        if (era != 0 && era != 1) {
            throw new CalendarException(OverflowException.unscramble(""));
        }
        if (year < 1 || year > 9999) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        if (((year % 4) == 0) && (((year % 100) != 0) || ((year % 400) == 0))) {
            flag = true;
        }
        return flag;
    }

    @Override
    public int getCurrentEra() {
        return 1;
    }

    @Override
    public int getDayOfWeekIndex(DateTime time) {
        // Whole days since tick zero, plus one, modulo 7: tick 0 gives 1 and the next day gives 2.
        // The int cast applies before the modulo.
        return (int) (time.getTicks() / 864000000000L + 1L) % 7;
    }

    @Override
    public DateTime addYears(DateTime time, int years) {
        // The count is limited to ±120000 before any date parts are read.
        if ((years < -120000) || (years > 120000)) {
            throw new CalendarException(TypeMember.decodeText(""));
        }
        int yearPart = CalendarTables.datePart(time.getTicks(), 0);
        int monthPart = CalendarTables.datePart(time.getTicks(), 2);
        int dayPart = CalendarTables.datePart(time.getTicks(), 3);
        // zero-based month offset from the start of yearPart
        int monthIndex = monthPart - 1 + years;
        int newMonth;
        int newYear;
        if (monthIndex < 0) {
            // Negative offsets: -1 gives newMonth (0 % 12) + 12 = 12, and monthIndex becomes -12,
            // so newYear is yearPart - 1. -12 gives month 1 and -23 / 12 = -1, also the previous
            // year. Subtracting 11 makes Java's truncating division round downward.
            newMonth = (monthIndex + 1) % 12 + 12;
            monthIndex -= 11;
            newYear = yearPart + (monthIndex / 12);
        } else {
            // Non-negative offsets: 13 gives month 2 of yearPart + 1.
            newMonth = monthIndex % 12 + 1;
            newYear = yearPart + (monthIndex / 12);
        }
        int[] table = (((newYear % 4) == 0) && (((newYear % 100) != 0) || ((newYear % 400) == 0))) ? CalendarTables.DAYS_TO_MONTH_LEAP : CalendarTables.DAYS_TO_MONTH_COMMON;
        int daysInMonth = table[newMonth] - table[newMonth - 1];
        // clamp the day to the length of the target month
        if (dayPart > daysInMonth) {
            dayPart = daysInMonth;
        }
        // Ticks modulo one day carry the original time of day onto the new date. checkRange then
        // tests the result against the min and max supported dates.
        long ticks = getDateTicks(newYear, newMonth, dayPart) + (time.getTicks() % 864000000000L);
        CalendarTables.checkRange(ticks, getMinSupportedDate(), getMaxSupportedDate());
        return new DateTime(ticks);
    }
}
