/*
 * Maps era years onto proleptic Gregorian dates, counted in 100-nanosecond ticks from the start of
 * year 1, which is the scale of the DateTime it reads and builds. Each era record holds an offset
 * that is added to an era year, the allowed year range and the tick at which the era starts.
 * getGregorianYear turns era years into Gregorian years, and getDatePart splits a tick count back
 * into year, day of year, month and day. Tick values are checked against the base calendar's
 * supported range before they are split or returned.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

public final class TickCalendar {
    
    public AbstractCalendar baseCalendar;
    /**
     * The era lookups search this array in order, and the constructor reads eras[0] for the year
     * limits, so the array must not be empty.
     */
    public DateTimeRecord[] eras;

    /**
     * Filled on the first getEraIds call and reused after that.
     */
    public int[] cachedIds;


    public int maxYear = 9999;
    public int minYear;
    public DateTime minDate;
    /**
     * 24 h × 3,600 s × 10,000,000 ticks per second.
     */
    private final long ticksPerDay = 864000000000L;

    public TickCalendar(AbstractCalendar baseCalendar, DateTimeRecord[] eras) {
        this.baseCalendar = baseCalendar;
        this.eras = eras;
        minDate = this.baseCalendar.getMinSupportedDate();
        maxYear = eras[0].second;
        minYear = eras[0].minute;
    }

    /**
     * The first argument must lie in 0–23, the next two in 0–59 and eq in 0–999, where eq adds
     * 10,000 ticks per unit. For example, (1, 2, 3, 4) gives 3,723 s × 10^7 + 40,000 =
     * 37,230,040,000 ticks.
     */
    public static long toTicks(int hour, int month, int year, int eq) {
        if (hour < 0 || hour >= 24 || month < 0 || month >= 60 || year < 0 || year >= 60) {
            throw new CalendarException(ErrorMessages.decodeString(""));
        }
        if (eq < 0 || eq >= 1000) {
            throw new CalendarException(Separators.decodeString(""));
        }
        return timeToTicks(hour, month, year) + (long)eq * 10000L;
    }

    public static long dateToDays(int startDate, int arg, int day) {
        if (startDate < 1 || startDate > 9999 || arg < 1 || arg > 12) {
            throw new CalendarException(Separators.decodeString(""));
        } else {
            // Applies the Gregorian leap rule: every fourth year is leap except century years not
            // divisible by 400, so 2000 uses the 366-day table and 1900 the 365-day table.
            int[] a = startDate % 4 == 0 && (startDate % 100 != 0 || startDate % 400 == 0) ? CalendarTables.DAYS_TO_MONTH_366 : CalendarTables.DAYS_TO_MONTH_365;
            if (day < 1 || day > a[arg] - a[arg - 1]) {
                throw new CalendarException(Separators.decodeString(""));
            } else {
                int n = startDate - 1;
                // Counts the days in all whole years before startDate, including their leap days.
                // For 2000, n = 1999 gives 729,635 + 499 − 19 + 4 = 730,119.
                int num = n * 365 + n / 4 - n / 100;
                num += n / 400;
                num += a[arg - 1];
                num += day - 1;
                return (long)num;
            }
        }
    }

    public static long timeToTicks(int hour, int minute, int secon) {
        long num = (long)hour * 3600L + (long)minute * 60L + (long)secon;
        // Bounds the seconds so that multiplying by 10,000,000 cannot overflow a long, whose
        // maximum is about 9.22 × 10^18.
        if (num > 922337203685L || num < -922337203685L) {
            throw new CalendarException(ErrorMessages.decodeString(""));
        } else {
            return num * 10000000L * 1L;
        }
    }

    public static long dateToTicks(int startDate, int arg, int day) {
        return dateToDays(startDate, arg, day) * 864000000000L;
    }

    /**
     * Era 0 is replaced by the base calendar's era count. A matching era whose minute..second
     * range excludes the year throws, and so does a missing era, whereas isValidYear returns false
     * in both cases.
     */
    public int getGregorianYear(int year, int eq) {
        if (year < 0) {
            throw new CalendarException(Separators.decodeString(""));
        } else {
            if (eq == 0) {
                eq = baseCalendar.getEraCount();
            }

            for(int i = 0; i < eras.length; ++i) {
                if (eq == eras[i].series) {
                    if (year >= eras[i].minute && year <= eras[i].second) {
                        return eras[i].hour + year;
                    }

                    throw new CalendarException(ErrorMessages.decodeString(""));
                }
            }

            throw new CalendarException(Separators.decodeString(""));
        }
    }

    /**
     * Returns the first era whose start tick is not after the time, so eras must be listed
     * latest-starting first. getYearOfEra and getEraYearOffset depend on the same order.
     */
    public int getEra(DateTime time) {
        long ticks = time.getTicks();
        for (int i = 0; i < eras.length; ++i) {
            if (ticks >= eras[i].ticks) return eras[i].series;
        }
        throw new CalendarException(ErrorMessages.decodeString(""));
    }

    public int getYear(DateTime date) {
        return getDatePart(date.getTicks(), 3);
    }

    /**
     * Part 0 yields the year, 1 the day of year, 2 the month and any other value the day of month.
     * It gets them by peeling off 400-year (146,097-day), 100-year (36,524-day), 4-year
     * (1,461-day) and 365-day blocks.
     */
    public int getDatePart(long ticks, int part) {
        checkTicks(ticks);

        int totalDays = (int)(ticks / 864000000000L);
        int num = totalDays / 146097;
        totalDays -= num * 146097;
        int num2 = totalDays / 36524;

        // Only the last day of a 400-year cycle yields 4 here. For example, totalDays 146,096 is
        // clamped to century 3, which leaves 36,524 days, then 24 four-year blocks and a year
        // clamped to 3, giving year 400, day of year 366.
        if (num2 == 4)
            num2 = 3;
        totalDays -= num2 * 36524;
        int num3 = totalDays / 1461;
        totalDays -= num3 * 1461;
        int num4 = totalDays / 365;

        // In the same way, a 4 here marks day 366 of the leap year that closes a four-year block.
        if (num4 == 4)
            num4 = 3;

        //0情况说明只需要年
        if (part == 0) {
            return num * 400 + num2 * 100 + num3 * 4 + num4 + 1;
        } else {
            totalDays -= num4 * 365;

            //1情况说明只需要天
            if (part == 1) return totalDays + 1;

            // A year is leap when it closes a four-year block, unless that is block 24 of a
            // century other than the last one, which ends a non-leap century year.
            int[] monthDays = (num4 == 3 && (num3 != 24 || num2 == 3))  //说明这一年是闰年
                    ? CalendarTables.DAYS_TO_MONTH_366
                    : CalendarTables.DAYS_TO_MONTH_365;

            // Dividing the day by 64 never overshoots the month, because months have at least 28
            // days, so the loop only walks forward to the first cumulative entry above the day.
            int numm = totalDays >> 6;
            while (totalDays >= monthDays[numm]) numm += 1;
            if (part == 2) return numm;
            return totalDays - monthDays[numm - 1] + 1;
        }

    }

    public int getYearOfEra(DateTime time) {
        long ticks = time.getTicks();
        int datePart = getDatePart(ticks, 0);
        for (int i = 0; i < eras.length; ++i) {
            if (ticks >= eras[i].ticks)
                return datePart - eras[i].hour;
        }
        throw new ArgumentException(ErrorMessages.decodeString(""));
    }

    public DateTime addYears(DateTime time, int years) {
        return addMonths(time, years * 12);
    }

    /**
     * Subtracts the offset of the first era that has started by the given time, which reverses the
     * addition done in getGregorianYear.
     */
    public int getEraYearOffset(int year, DateTime time) {
        long num = time.getTicks();
        for(int i = 0; i < eras.length; ++i) {
            if (num >= eras[i].ticks) return year - eras[i].hour;
        }
        throw new ArgumentException(Separators.decodeString(""));
    }

    public boolean isValidDay(int y, int m, int d, int eq) {
        if (d >= 1 && d <= getDaysInMonth(y, m, eq)) {
            return isLeapYear(y, eq) && m == 2 && d == 29;
        } else {
            throw new CalendarException(ErrorMessages.decodeString(""));
        }
    }

    public int getDayOfYear(DateTime time) {
        return getDatePart(time.getTicks(), 1);
    }

    public int[] getEraIds() {
        boolean f = cachedIds == null;
        if (f) {
            cachedIds = new int[eras.length];
            for(int i = 0; i < eras.length; ++i) {
                cachedIds[i] = eras[i].series;
            }
        }
        int[] flag = cachedIds;
        // Returns a copy so that callers cannot change the cached ids.
        return (int[])flag.clone();
    }

   public int getDaysInYear(int y, int eq) {
       int yerar = getGregorianYear(y, eq);
       return yerar % 4 == 0 && (yerar % 100 != 0 || yerar % 400 == 0) ? 366 : 365;
   }

    public int getMonth(DateTime date) {
        return getDatePart(date.getTicks(), 2);
    }

    /**
     * Places two-digit years in the century window that ends at winy: with winy 2029, 29 becomes
     * 2029 and 30 becomes 1930. Years of 100 or more must lie within minYear..maxYear and come
     * back unchanged.
     */
    public int toFourDigitYear(int year, int winy) {
        if (year < 0) throw new CalendarException(ErrorMessages.decodeString(""));
        if (year < 100) {
            int lastTwoDigits = winy % 100;
            winy /= 100;
            winy -= year > lastTwoDigits ? 1 : 0;
            year += 100 * winy;
        } else if (year < minYear || year > maxYear) {
            throw new CalendarException(Separators.decodeString(""));
        }
        return year;
    }

    public int getDaysInMonth(int y, int m, int era) {
        int year = getGregorianYear(y, era);
        if (m >= 1 && m <= 12) {
            int[] n = (year % 4 == 0 && (year % 100 != 0 || year % 400 == 0))
                    ? CalendarTables.DAYS_TO_MONTH_366
                    : CalendarTables.DAYS_TO_MONTH_365;
            return n[m] - n[m - 1];
        } else {
            throw new CalendarException(Separators.decodeString(""));
        }
    }

    /**
     * Converts the era year first, so an unknown era or an out-of-range year throws before any
     * date arithmetic. The summed ticks are then checked against the base calendar's range.
     */
    public DateTime createDateTime(int y, int m, int d, int hour, int minute, int second, int millisecond, int era) {
        int dataYear = getGregorianYear(y, era);
        long ticks = dateToTicks(dataYear, m, d) + toTicks(hour, minute, second, millisecond);
        checkTicks(ticks);
        return new DateTime(ticks);
    }

    /**
     * Validates the year and era, then reports 0.
     */
    public int getLeapMonth(int year, int era) {
        this.getGregorianYear(year, era);
        return 0;
    }

    public void checkTicks(long ticks) {
        CalendarTables.validateTicks(ticks, baseCalendar.getMinSupportedDate(), baseCalendar.getMaxSupportedDate());
    }

    public int getMonthsInYear(int year, int eq) {
        this.getGregorianYear(year, eq);
        return 12;
    }

    public int getWeekOfYear(DateTime a, int b, int c) {
        checkTicks(a.getTicks());
        return GregorianCalendar.getInstance().getWeekOfYear(a, b, c);
    }

    public boolean isLeapMonth(int y, int m, int era) {
        getGregorianYear(y, era);
        if (m >= 1 && m <= 12) {
            boolean er = false;
            return er;
        } else {
            throw new CalendarException(Separators.decodeString(""));
        }
    }

    public boolean isLeapYear(int year, int eq) {
        year = getGregorianYear(year, eq);
        boolean flag = false;
        if (year % 4 == 0) {
            if (year % 100 == 0) {
                if (year % 400 == 0) {
                    flag = true;
                }
            } else {
                flag = true;
            }
        }
        return flag;
    }

    public boolean isValidYear(int year, int eq) {
        if (year < 0) return false;
        if (eq == 0) eq = baseCalendar.getEraCount();
        for (int i = 0; i < eras.length; ++i) {
            if (eq == eras[i].series)
                return year >= eras[i].minute && year <= eras[i].second;
        }
        return false;
    }

    public int getMaxYear() {
        return maxYear;
    }

    /**
     * Counts whole days since tick 0 and adds one, so day 0 maps to 1 and the value repeats every
     * seven days.
     */
    public int getDayOfWeek(DateTime time) {
        checkTicks(time.getTicks());
        return (int) ((time.getTicks() / ticksPerDay + 1) % 7);
    }

    /**
     * The ±120,000-month limit, which is 10,000 years, is checked before the date is split.
     */
    public DateTime addMonths(DateTime time, int months) {
        if (months < -120000 || months > 120000) {
            throw new CalendarException(ErrorMessages.decodeString(""));
        }
        checkTicks(time.getTicks());
        int part = getDatePart(time.getTicks(), 0);
        int part2 = getDatePart(time.getTicks(), 2);
        int part3 = getDatePart(time.getTicks(), 3);
        int num2 = (part2 - 1) + months;
        // For example, January (0) minus 13 months gives −13, so the month becomes 12 + (−12 % 12)
        // = 12 and the year moves by (−13 − 11) / 12 = −2, landing in December two years earlier.
        if (num2 >= 0) {
            part2 = (num2 % 12) + 1;
            part += num2 / 12;
        } else {
            part2 = 12 + ((num2 + 1) % 12);
            part += (num2 - 11) / 12;
        }
        int[] dd = CalendarTables.DAYS_TO_MONTH_365;
        if (((part % 4) == 0) && (((part % 100) != 0) || ((part % 400) == 0))) {
            dd = CalendarTables.DAYS_TO_MONTH_366;
        }
        int num = dd[part2] - dd[part2 - 1];
        int day;
        // Clamps the day to the length of the target month, so 31 January plus one month in a
        // common year gives 28 February.
        if (part3 > num) {
            day = num;
        } else {
            day = part3;
        }
        // Adding the remainder of the original ticks keeps the time of day unchanged.
        long ticks = dateToTicks(part, part2, day) + (time.getTicks() % ticksPerDay);
        CalendarTables.validateTicks(ticks, baseCalendar.getMinSupportedDate(), baseCalendar.getMaxSupportedDate());
        return new DateTime(ticks);
    }

}
