/*
 * Implements lunisolar calendar arithmetic on per-year tables that subclasses supply through
 * getMonthInfo, along with the year limits, the minimum and maximum dates and the mapping from era
 * years. Reading a DateTime runs checkTicksRange and then splitDate, which takes parts from the
 * Gregorian calendar and lets computeDateParts walk the year's month-length mask to a calendar
 * year, month and day. The reverse path, tryGetDate, adds month lengths to the Gregorian day on
 * which the year starts, and makeDateTime turns that result back into a DateTime. Era-based
 * queries validate through resolveYear and validateMonth, and addMonths and addYears check their
 * results against the supported range again.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/**
 * Base class for lunisolar calendars.<br/>
 */
@Marker
public abstract class CalendarBase extends AbstractCalendar
{

	@Override
	public int getMonth(DateTime date)
    {
	    // An out-of-range date fails here with CalendarException before splitDate reaches the
	    // per-year tables.
	    checkTicksRange(date.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(date, year, month, day);
        return day[0];
    }

	/**
	 * A value of 0 is replaced by getEraCount, and the result must lie between the values
	 * getDayOfMonth reports for getMinDate and getMaxDate, inclusive.
	 */
	private void validateYear(int year)
    {
        if (year == 0)
        {
            year = getEraCount();
        }
        if ((year < getDayOfMonth(getMinDate())) || (year > getDayOfMonth(getMaxDate())))
        {
            throw new CalendarException(StringHelper.getString(""));
        }
    }

	private void splitDate(com.spire.ms.System.DateTime date, int[] year, int[] month, int[] day)
    {
        AbstractCalendar calendar = (GregorianCalendar.getInstance());
        this.computeDateParts(calendar.getYear(date), calendar.getDayOfWeek(date), calendar.getMonth(date), year, month, day);
    }

	/**
	 * These tables are indexed as table[month - 1] + day to give a Gregorian day of the year.
	 */
	public static final int[] daysBeforeMonthCommon = CalendarTables.DAYS_TO_MONTH_COMMON;
    public static final int[] daysBeforeMonthLeap = CalendarTables.DAYS_TO_MONTH_LEAP;

	/**
	 * Returns 1 for a Gregorian leap year and 0 otherwise; for example, 400 gives 1, 100 gives 0
	 * and 8 gives 1.
	 */
	private static int isLeapYear2(int year)
    {
        return (((year % 4) != 0) || (((year % 100) == 0) && ((year % 400) != 0)) ? 0:1);
    }

	public int getCycleYear(com.spire.ms.System.DateTime date)
    {
	    checkTicksRange(date.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(date, year, month, day);
        // For years from 4 upward, this gives a position from 1 to 60 in the cycle; for example,
        // year 64 gives 0 + 1 = 1 and year 65 gives 2.
        return (year[0] - 4) % 60 + 1;
    }

	public abstract int getYearFromEra(int year, int era);

	// Converts a Gregorian year, month and day into this calendar's year, month and day.
	private void computeDateParts(int year, int month, int day, int[] yearPart, int[] monthPart, int[] dayPart)
    {
        int num;
        int num4;
        // num2 starts as the Gregorian day of the year of the input.
        int num2 = (((isLeapYear2(year) == 1) ? daysBeforeMonthLeap : daysBeforeMonthCommon)[month - 1] + day);
        // The year after the upper limit has no table row, so the date is counted in the previous
        // calendar year, and that Gregorian year's length is added so that num2 still counts from
        // the start of that year.
        if (year == (getUpperYearLimit() + 1))
        {
            year--;
            num2 += ((isLeapYear2(year) == 1) ? 366 : 365);
            num = getMonthInfo(year, 1);
            num4 = getMonthInfo(year, 2);
        }
        else
        {
            num = getMonthInfo(year, 1);
            num4 = getMonthInfo(year, 2);
            // A date before this year's starting Gregorian month and day belongs to the previous
            // calendar year, so the same step back is taken.
            if ((month < num) || ((month == num) && (day < num4)))
            {
                year--;
                num2 += ((isLeapYear2(year) == 1) ? 366 : 365);
                num = getMonthInfo(year, 1);
                num4 = getMonthInfo(year, 2);
            }
        }
        // Removing the days before the start month, and the start day minus one, leaves a 1-based
        // day within the calendar year; for example, a year starting on month 2 day 10 with input
        // month 2 day 12 gives 3.
        num2 -= daysBeforeMonthCommon[num - 1];
        num2 -= num4 - 1;
        int num3 = getMonthInfo(year, 3);
        int resultMonth = 1;
        // The mask moves from bit 15 downward, one month at a time, subtracting whole months until
        // num2 fits; for example, num2 = 45 with a 30-day first month gives month 2, day 15.
        int mask = 32768;
        num = ((num3 & 32768) != 0) ? 30 : 29;
        while (num2 > num)
        {
            resultMonth++;
            num2 -= num;
            mask >>= 1;
            num = ((num3 & mask) != 0) ? 30 : 29;
        }
        yearPart[0] = year;
        monthPart[0] = resultMonth;
        dayPart[0] = num2;
    }

	/**
	 * All of the era-based methods below reach this either directly or through validateMonth; it
	 * rejects mapped years outside getMinYear to getUpperYearLimit.
	 */
	private int resolveYear(int year, int era)
    {
        this.validateYear(era);
        year = getYearFromEra(year, era);
        if ((year > getUpperYearLimit()) || (year < getMinYear()))
        {
            throw new CalendarException(ResourceText.getString(""));
        }
        return year;
    }

	// The month mask has one bit per month, highest bit first; a set bit marks a 30-day month.
	private int getDaysInMonth2(int yearCode, int monthCode)
    {
        // Month 1 tests 32768, month 2 tests 16384 and month 13 tests 8, so a mask with only bit
        // 15 set makes month 1 thirty days long and every other month 29.
        if ((getMonthInfo(yearCode, 3) & (32768 >> (monthCode - 1))) != 0)
        {
            return 30;
        }
        return 29;
    }

	/**
	 * Sums the lengths of the earlier months to get a 0-based offset, adds the Gregorian day of
	 * the year on which the calendar year starts, and then finds the Gregorian month; it rejects
	 * only days outside 1 to 30.
	 */
	private boolean tryGetDate(int year, int month, int day, int[] yearResult, int[] monthResult, int[] dayResult)
    {
        if ((day < 1) || (day > 30))
        {
            return false;
        }
        int num = 1;
        int startDay = day - 1;
        while (num < month)
        {
            startDay += this.getDaysInMonth2(year, num++);
        }
        int num3 = getMonthInfo(year, 1);
        int num4 = getMonthInfo(year, 2);
        int num5 = isLeapYear2(year);
        int[] numArray = (num5 == 1) ? daysBeforeMonthLeap : daysBeforeMonthCommon;
        startDay += (num3 > 1) ? (num4 + numArray[num3 - 1]):num4;
        // An offset beyond this Gregorian year's length falls in the next Gregorian year; for
        // example, in a 365-day year, offset 370 becomes day 5 of year + 1.
        if (startDay > (365 + num5))
        {
            year++;
            startDay -= 365 + num5;
        }
        // The loop stops at the first month whose cumulative start is not below startDay, capped
        // at 12, and the remainder after subtracting numArray[num - 1] is the day within that
        // month.
        for (num = 1; (num < 12) && (numArray[num] < startDay); num++)
        {
        }
        startDay -= numArray[num - 1];
        yearResult[0] = year;
        monthResult[0] = num;
        dayResult[0] = startDay;
        return true;
    }

	private boolean hasLeapMonth(int yearCode)
    {
	    return (getMonthInfo(yearCode, 0) == 0) ? false: true;
    }

	/**
	 * The hour, minute, second and millisecond are copied from basis, so only the date part
	 * changes.
	 */
	private DateTime makeDateTime(DateTime basis, int year, int month, int day)
    {
        int[] newYear = new int[]{0}, newMonth = new int[]{0}, newDay = new int[]{0};
        tryGetDate(year, month, day, newYear, newMonth, newDay);
        AbstractCalendar greg = GregorianCalendar.getInstance();
        return greg.toDateTime(newYear[0], newMonth[0], newDay[0], basis.getHour(), basis.getMinute(), basis.getSecond(), basis.getMillisecond());
    }

	public abstract int getMinYear();

	@Override
    public int getYear(DateTime date)
    {
	    checkTicksRange(date.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(date, year, month, day);
        return computeYear(year[0], date);
    }

	public abstract int computeYear(int year, DateTime date);

	/**
	 * Cycles a year code from 1 to 60 into the range 1 to 12, because the added 12 and subtracted
	 * 1 cancel; for example, 13 gives 1 and 24 gives 12.
	 */
	public int getBranchIndex(int yearCode)
    {
        if ((yearCode < 1) || (yearCode > 60))
        {
            throw new CalendarException(ResourceText.getString(""));
        }
        return (((((yearCode - 1) % 12) + 1) + 12) - 1) % 12 + 1;
    }

	@Override
    public DateTime addMonths(DateTime base, int months)
    {
	    checkTicksRange(base.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(base, year, month, day);
        int num = year[0] + months;
        // Month 13 does not exist in a year without a leap month, so it becomes the last day of
        // month 12.
        if (!this.hasLeapMonth(num) && (month[0] == 13))
        {
            month[0] = 12;
            day[0] = this.getDaysInMonth2(num, 12);
        }
        // Clamping keeps a day 30 valid when the target month has only 29 days.
        int nDays = this.getDaysInMonth2(num, month[0]);
        if (day[0] > nDays)
        {
            day[0] = nDays;
        }
        DateTime time = this.makeDateTime(base, num, month[0], day[0]);
        CalendarTables.validateRange(time.getTicks(), getMinSupportedDate(),getMaxSupportedDate());
        return time;
    }

	public void checkTicksRange(long ticks)
    {
        // Both bounds are inclusive.
        if ((ticks < this.getMinSupportedDate().getTicks()) || (ticks > this.getMaxSupportedDate().getTicks()))
        {
            throw new CalendarException(StringHelper.getString(""));
        }
    }

	@Override
    public boolean isValidDateInEra(int year, int month, int day, int era)
    {
        year = this.validateMonth(year, month, era);
        int daysInMonth = this.getDaysInMonth2(year, month);
        if ((day < 1) || (day > daysInMonth))
        {
            throw new CalendarException(StringHelper.getString(""));
        }
        int leapMonth = getMonthInfo(year, 0);
        if ((month != (leapMonth + 1)) || (leapMonth == 0))
        {
            return false;
        }
        return true;
    }

	@Override
    public int getDayOfYear(DateTime time)
    {

	    checkTicksRange(time.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(time, year,month, day);
        // Adds the lengths of all earlier months to the day; for example, day 5 of month 3 after
        // months of 30 and 29 days gives 64.
        int startDay = day[0];
        int num = 1;
        while (num < month[0])
        {
            startDay += this.getDaysInMonth2(year[0], num++);
        }
        return startDay;
    }

	@Override
    public int getDaysInYearInEra(int year, int era)
    {
        year = this.resolveYear(year, era);
        // Sums 12 or 13 month lengths counting down from the last month; for example, six 30-day
        // months and six 29-day months give 354.
        int num = this.hasLeapMonth(year) ? 13 : 12;
        int num2 = 0;
        while (num != 0)
        {
            num2 += this.getDaysInMonth2(year, num--);
        }
        return num2;
    }

	@Override
    public int getDayOfWeek(DateTime date)
    {
        checkTicksRange(date.getTicks());
        int[] year = new int[]{0}, month = new int[]{0}, day = new int[]{0};
        this.splitDate(date, year,month, day);
        return month[0];
    }

	public abstract DateTime getMinDate();

	public abstract DateTime getMaxDate();

	@Override
	public int getDayOfWeekIndex(DateTime time)
	{
		checkTicksRange(time.getTicks());
		// 864000000000 ticks of 100 ns make one day, so this is the whole-day count plus one,
		// taken mod 7; day 0 gives 1 and day 6 gives 0.
		return (int) (time.getTicks() / 864000000000L + 1L) % 7;
	}

	public int getDecadeIndex(int yearCode)
    {
        if ((yearCode > 60) || (yearCode < 1))
        {
            throw new CalendarException(StringHelper.getString(""));
        }
        // Cycles a year code from 1 to 60 into the range 1 to 10; for example, 11 gives 1 and 20
        // gives 10.
        return (((((yearCode - 1) % 10) + 1) + 10) - 1) % 10 + 1;
    }

	// Index 0: leap month (0 if none); 1 and 2: Gregorian month and day the year starts on; 3: month-length mask.
	public abstract int getMonthInfo(int year, int month);

	@Override
    public int getDaysInMonthInEra(int year, int month, int era)
    {
        year = this.validateMonth(year, month, era);
        return this.getDaysInMonth2(year, month);
    }

	public abstract int getUpperYearLimit();

	@Override
    public int getTwoDigitYearMax()
    {
        // -1 marks the value as unset, so the first read stores 2029.
        if (twoDigitYearMax == -1)
        {
            twoDigitYearMax = 2029;
        }
        return twoDigitYearMax;
    }

	@Override
    public DateTime addYears(DateTime time, int years)
    {
        // The count is limited to ±120000 before any arithmetic takes place.
        if ((years > 120000) || (years < -120000))
        {
            throw new CalendarException(ResourceText.getString(""));
        }
        this.checkTicksRange(time.getTicks());
        int[] newYear = new int[]{0}, newMonth = new int[]{0}, newDay = new int[]{0};
        this.splitDate(time, newYear, newMonth, newDay);
        int month = newMonth[0] + years;
        int year = newYear[0];
        // The count is added to the month and carried across years of 12 or 13 months; for
        // example, month 12 plus 3 in a 13-month year becomes month 2 of the next year, and month
        // 2 minus 5 becomes month 9 or 10 of the previous year.
        if (month > 0)
        {
            int num4 = this.hasLeapMonth(year) ? 13 : 12;
            while ((month - num4) > 0)
            {
                year++;
                month -= num4;
                num4 = this.hasLeapMonth(year) ? 13 : 12;
            }
        }
        else
        {
            while (month <= 0)
            {
                year--;

                int num5 = this.hasLeapMonth(year) ? 13 : 12;

                month += num5;
            }
        }
        int nDays = this.getDaysInMonth2(year, month);
        if (newDay[0] > nDays)
        {
            newDay[0] = nDays;
        }
        DateTime time2 = this.makeDateTime(time, year, month, newDay[0]);
        CalendarTables.validateRange(time2.getTicks(), getMinSupportedDate(),getMaxSupportedDate());
        return time2;
    }

	@Override
    public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millisecond, int era)
    {
        // The month and day are checked against the year's table before tryGetDate converts them,
        // so invalid input throws instead of rolling over.
        year = this.validateMonth(year, month, era);
        int daysInMonth = this.getDaysInMonth2(year, month);
        if ((day > daysInMonth) || (day < 1))
        {
            throw new CalendarException(ResourceText.getString(""));
        }
        int[] numArray4 = new int[]{0}, numArray5 = new int[]{0}, numArray6 = new int[]{0};
        if (!this.tryGetDate(year, month, day, numArray4, numArray5, numArray6))
        {
            throw new CalendarException(null);
        }
        return new DateTime(numArray4[0], numArray5[0], numArray6[0], hour, minute, second, millisecond);
    }

	@Override
    public int getLeapMonthInEra(int year, int era)
    {
        year = this.resolveYear(year, era);
        int monthInfo = getMonthInfo(year, 0);
        // The leap month is reported as the stored value plus one; for example, a stored 4 gives
        // 5, and a stored 0 gives 0.
        if (monthInfo > 0)
        {
            return (monthInfo + 1);
        }
        return 0;

    }

	@Override
    public int getMonthsInYearInEra(int year, int era)
    {
        year = this.resolveYear(year, era);
        if (this.hasLeapMonth(year))
        {
            return 13;
        }
        return 12;
    }

	@Override
    public int toFourDigitYear(int year)
    {
        // The base class expands the year, and resolveYear with era 0 serves only as validation;
        // its return value is discarded.
        year = super.toFourDigitYear(year);
        this.resolveYear(year, 0);
        return year;
    }

	/**
	 * Month 13 is accepted only when the year has a leap month, any month outside 1 to 13 throws,
	 * and the resolved year is returned.
	 */
	private int validateMonth(int year, int month, int era)
    {
        year = this.resolveYear(year, era);
        if ((getMonthInfo(year, 0) == 0) && (month == 13))
        {
            throw new CalendarException(ResourceText.getString(""));
        }
        if ((month > 13) || (month < 1))
        {
            throw new CalendarException(StringHelper.getString(""));
        }
        return year;
    }

	@Override
    public void setTwoDigitYearMax(int value)
    {
        super.checkWritable();
        // Accepted values run from 99 to getUpperYearLimit, inclusive.
        if ((value < 99) || (value > getUpperYearLimit()))
        {
            throw new CalendarException("");
        }
        twoDigitYearMax = value;
    }

	@Override
    public boolean isLeapMonthInEra(int year, int month, int era)
    {
        year = this.validateMonth(year, month, era);
        int num = getMonthInfo(year, 0);
        return ((num + 1) == month) && (num != 0);
    }

	@Override
    public boolean isLeapYearInEra(int year, int era)
    {
        year = this.resolveYear(year, era);
        return this.hasLeapMonth(year);
    }

	@Override
    public int getCurrentEra()
    {
        return 3;
    }
}
