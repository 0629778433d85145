/*
 * Converts between DateTime tick counts and a tabular Islamic calendar whose years run in 30-year
 * cycles of 10631 days, with 11 leap years of 355 days and 19 common years of 354. Going to ticks,
 * yearStartDay gives the day number just before a year's first day, toDayCount adds the month
 * offset from CUMULATIVE_DAYS and the day, and toDateTimeInEra scales days to ticks. Going back,
 * getDatePart estimates the year from the cycle length and corrects it by one. The adjustment
 * field, kept within -2..2, shifts both directions by whole days, and the static checks bound
 * years to 1..9666, flags to 0 or 1 and ticks to MIN_DATE..MAX_DATE.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@Marker
public class IslamicCalendar extends AbstractCalendar {
   public static final int DEFAULT_ERA = 1;
   public static final DateTime MIN_DATE = new DateTime(622, 7, 18);
   public static final DateTime MAX_DATE;
   public static final int[] CUMULATIVE_DAYS;
   /**
    * Whole-day shift used by every conversion: toDayCount subtracts it and getDatePart adds it, so
    * a date round-trips unchanged.
    */
   private int adjustment = 0;

   private static void checkFlag(int flag) {
      if (flag != 0 && flag != 1) {
         throw new CalendarException(GroupMessages.decode(""));
      }
   }

   private static void checkYearAndFlag(int year, int flag) {
      checkFlag(flag);
      if (year < 1 || year > 9666) {
         throw new CalendarException(GroupMessages.decode(""));
      }
   }

   /**
    * For month 1 day 1 this equals yearStartDay(year) minus the adjustment, and getDatePart adds 1
    * back so that the day lands at dayOfYear 1.
    */
   private long toDayCount(int year, int month, int day) {
      return this.yearStartDay(year) + (long)CUMULATIVE_DAYS[month - 1] + (long)day - 1L - (long)this.getAdjustment();
   }

   private static void checkTicks(long ticks) {
      if (ticks < MIN_DATE.getTicks() || ticks > MAX_DATE.getTicks()) {
         throw new CalendarException(CastException.decode(""));
      }
   }

   private static void checkDate(int year, int month, int flag) {
      checkYearAndFlag(year, flag);
      // Year 9666 is the last one allowed, and only its months 1 to 4 are accepted.
      if (year == 9666 && month > 4) {
         throw new CalendarException(GroupMessages.decode(""));
      } else if (month < 1 || month > 12) {
         throw new CalendarException(CastException.decode(""));
      }
   }

   // Day number of the year's start, counted in 30-year cycles of 10631 days.
   private long yearStartDay(int year) {
      // Example: year 3 gives cycleStart 0 and remaining 2, so days = 227013 + 355 (year 2, leap)
      // + 354 (year 1) = 227722; year 31 gives cycleStart 30, remaining 0 and 227013 + 10631 =
      // 237644.
      int cycleStart = (year - 1) / 30 * 30;
      int remaining = year - cycleStart - 1;
      long days = cycleStart * 10631L / 30L + 227013L;

      while(remaining > 0) {
         // The leap rule repeats every 30 years, so the in-cycle indices 1..remaining give the
         // same year lengths as the actual years of the cycle.
         days += (long)(this.isLeapYearInEra(remaining--, 0) ? 355 : 354);
      }

      return days;
   }

   private int getDatePart(long ticks, int part) {
      checkTicks(ticks);
      // 864000000000 ticks make one day; the +1 makes the first day of a year come out as
      // dayOfYear 1 rather than 0.
      long dayNumber = ticks / 864000000000L + 1L + (long)this.getAdjustment();
      // Estimate from the average year length 10631/30; it can be off by one year, which the
      // checks below correct.
      int year = (int)((dayNumber - 227013L) * 30L / 10631L) + 1;
      long startDay = this.yearStartDay(year);
      long daysInYear = (long)this.getDaysInYearInEra(year, 0);
      if (dayNumber < startDay) {
         --year;
         startDay -= daysInYear;
      } else if (dayNumber == startDay) {
         --year;
         startDay -= (long)this.getDaysInYearInEra(year, 0);
      } else if (dayNumber > startDay + daysInYear) {
         ++year;
         startDay += daysInYear;
      }

      // part selects the result: 0 gives the year, 1 the day of year, 2 the month and 3 the day of
      // month; any other value throws.
      if (part != 0) {
         long dayOfYear = dayNumber - startDay;
         if (part == 1) {
            return (int)dayOfYear;
         }

         int month;
         // Advances past every month whose cumulative start is below dayOfYear, then steps back
         // one. Example: dayOfYear 31 stops at month 3 (59 ≥ 31), giving month 2 and day 31 − 30 =
         // 1; dayOfYear 355 runs to 13, giving month 12 and day 30.
         for(month = 1; month <= 12 && dayOfYear > (long)CUMULATIVE_DAYS[month - 1]; ++month) {
         }

         --month;
         if (part == 2) {
            return month;
         }

         if (part == 3) {
            return (int)dayOfYear - CUMULATIVE_DAYS[month - 1];
         }

         throw new InvalidStateException(CastException.decode(""));
      } else {
         return year;
      }
   }

   @Override
   public int getCurrentEra() {
      return 2;
   }

   @Override
   public DateTime getMinSupportedDate() {
      return MIN_DATE;
   }

   @Override
   public DateTime getMaxSupportedDate() {
      return MAX_DATE;
   }

   @Override
   public int getDaysInMonthInEra(int year, int month, int flag) {
      checkDate(year, month, flag);
      // Months alternate 30 and 29 days starting with 30, and the twelfth month gains a day in
      // leap years.
      if (month == 12) {
         return this.isLeapYearInEra(year, 0) ? 30 : 29;
      } else {
         return month % 2 == 1 ? 30 : 29;
      }
   }

   @Override
   public int getMonthsInYearInEra(int year, int flag) {
      checkYearAndFlag(year, flag);
      return 12;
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
   public int getLeapMonthInEra(int year, int flag) {
      checkYearAndFlag(year, flag);
      return 0;
   }

   @Override
   public int getDaysInYearInEra(int year, int flag) {
      checkYearAndFlag(year, flag);
      return this.isLeapYearInEra(year, 0) ? 355 : 354;
   }

   @Override
   public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millisecond, int flag) {
      if (this.getDaysInMonthInEra(year, month, flag) < day || day < 1) {
         throw new CalendarException(GroupMessages.decode(""));
      }

      long dayCount = this.toDayCount(year, month, day);
      if (dayCount < 0L) {
         throw new CalendarException(null);
      }

      // Whole days become ticks, then the time of day is added on.
      return new DateTime(dayCount * 864000000000L + AbstractCalendar.getTicksOfTimeOfDay(hour, minute, second, millisecond));
   }

   @Override
   public int toFourDigitYear(int year) {
      // Two-digit years are expanded by the base class, while years of 100 through 9666 pass
      // through unchanged.
      if (year < 100) {
         year = super.toFourDigitYear(year);
      } else if (year > 9666) {
         throw new CalendarException(CastException.decode(""));
      }

      return year;
   }

   @Override
   public void setTwoDigitYearMax(int value) {
      super.checkWritable();
      if (value < 99 || value > 9666) {
         throw new CalendarException("");
      } else {
         this.twoDigitYearMax = value;
      }
   }

   @Override
   public boolean isLeapMonthInEra(int year, int month, int flag) {
      checkDate(year, month, flag);
      return false;
   }

   @Override
   public boolean isLeapYearInEra(int year, int flag) {
      checkYearAndFlag(year, flag);
      // 11 is coprime with 30, so (year*11 + 14) % 30 hits each residue once per cycle and exactly
      // 11 years in 30 are leap. Example: year 2 gives 36 % 30 = 6, so it is leap; year 1 gives
      // 25, so it is common.
      return (year * 11 + 14) % 30 < 11;
   }

   @Override
   public DateTime addMonths(DateTime time, int value) {
      return this.addYears(time, value * 12);
   }

   @Override
   public int getDayOfWeekIndex(DateTime time) {
      long ticks = time.getTicks();
      // Uses the raw day number without the adjustment, so the weekday index does not change when
      // the adjustment does.
      long dayNumber = ticks / 864000000000L + 1L;
      return (int)dayNumber % 7;
   }

   public int getAdjustment() {
      return this.adjustment;
   }

   public void setAdjustment(int value) {
      // The range is checked before the writable check, so an out-of-range value throws even on a
      // read-only instance.
      if (value < -2 || value > 2) {
         throw new CalendarException(CastException.decode(""));
      } else {
         super.checkWritable();
         this.adjustment = value;
      }
   }

   @Override
   public DateTime addYears(DateTime time, int months) {
      // The argument is used as a month offset and is limited to ±120000.
      if (months >= -120000 && months <= 120000) {
         int year = this.getDatePart(time.getTicks(), 0);
         int month = this.getDatePart(time.getTicks(), 2);
         int day = this.getDatePart(time.getTicks(), 3);
         int monthIndex = month - 1 + months;
         int newYear;
         // Java's remainder of a negative number is zero or negative, hence the +12 and the shift
         // by 11 before dividing. Example: month 1 minus 13 gives monthIndex −13, month (−12 % 12)
         // + 12 = 12 and newYear = year + (−24 / 12) = year − 2.
         if (monthIndex < 0) {
            month = (monthIndex + 1) % 12 + 12;
            monthIndex -= 11;
            newYear = year + monthIndex / 12;
         } else {
            newYear = year + monthIndex / 12;
            month = monthIndex % 12 + 1;
         }

         int daysInMonth = this.getDaysInMonth(newYear, month);
         // Clamp the day to the target month's length, so day 30 moved into a 29-day month becomes
         // 29.
         if (day > daysInMonth) {
            day = daysInMonth;
         }

         // The remainder of the original ticks by one day keeps the time of day.
         long ticks = this.toDayCount(newYear, month, day) * 864000000000L + time.getTicks() % 864000000000L;
         CalendarHelper.checkAddResult(ticks, this.getMinSupportedDate(), this.getMaxSupportedDate());
         return new DateTime(ticks);
      } else {
         throw new CalendarException(GroupMessages.decode(""));
      }
   }

   @Override
   public int getDayOfMonth(DateTime time) {
      checkTicks(time.getTicks());
      return 1;
   }

   @Override
   public int getDayOfYear(DateTime time) {
      return this.getDatePart(time.getTicks(), 1);
   }

   @Override
   public boolean isValidDateInEra(int year, int month, int day, int flag) {
      boolean valid = true;
      int daysInMonth = this.getDaysInMonthInEra(year, month, flag);
      if (day >= 1 && day <= daysInMonth) {
         return !this.isLeapYearInEra(year, flag) || month != 12 || day != 30 ? false : valid;
      } else {
         throw new CalendarException(CastException.decode(""));
      }
   }

   @Override
   public int getDayOfWeek(DateTime time) {
      return this.getDatePart(time.getTicks(), 2);
   }

   @Override
   public int getMonth(DateTime time) {
      return this.getDatePart(time.getTicks(), 3);
   }

   @Override
   public int getYear(DateTime time) {
      return this.getDatePart(time.getTicks(), 0);
   }

   @Override
   public int getTwoDigitYearMax() {
      // -1 marks an unset value, which is resolved lazily to 1451.
      if (this.twoDigitYearMax == -1) {
         this.twoDigitYearMax = 1451;
      }

      return this.twoDigitYearMax;
   }

   @Override
   public Object deepClone() {
      IslamicCalendar copy = new IslamicCalendar();
      // Copying through the getter means an unset source gives the clone an explicit 1451.
      copy.setAdjustment(this.getAdjustment());
      copy.setTwoDigitYearMax(this.getTwoDigitYearMax());
      return copy;
   }

   static {
      // checkTicks uses DateTime's own maximum as the upper bound.
      MAX_DATE = DateTime.MaxValue.Clone();
      CUMULATIVE_DAYS = new int[]{0, 30, 59, 89, 118, 148, 177, 207, 236, 266, 295, 325};
   }
}
