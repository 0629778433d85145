/*
 * Calendar with a single era, number 1, that passes its date arithmetic and validation to one
 * TickCalendar built from the CalendarTables era table. Only the supported range and the two-digit
 * year limit are kept locally. The earliest supported date is MIN_DATE, and the latest is a copy
 * of DateTime.MaxValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

@Marker
public class TaiwanCalendar extends AbstractCalendar {
    /**
     * getMinSupportedDate returns this shared static instance itself, whereas getMaxSupportedDate
     * clones on every call.
     */
    public static final DateTime MIN_DATE = new DateTime(1912, 1, 1);
    /**
     * Each instance builds its own helper with itself as owner, so a clone does not share it.
     */
    public TickCalendar calendar = new TickCalendar(this, CalendarTables.getEraInfo());

    @Override
    public int getDayOfMonth(DateTime dateTime) {
        return calendar.getEra(dateTime);
    }

    @Override
    public int getEraCount() {
        return 1;
    }

    @Override
    public int[] getEras() {
        return calendar.getEraIds();
    }

    @Override
    public int getMonth(DateTime dateTime) {
        return calendar.getYear(dateTime);
    }

    @Override
    public int getYear(DateTime dateTime) {
        return calendar.getYearOfEra(dateTime);
    }

    @Override
    public DateTime addMonths(DateTime dateTime, int months) {
        return calendar.addYears(dateTime, months);
    }

    @Override
    public boolean isValidDateInEra(int year, int month, int day, int era) {
        return calendar.isValidDay(year, month, day, era);
    }

    @Override
    public int getDayOfYear(DateTime dateTime) {
        return calendar.getDayOfYear(dateTime);
    }

    @Override
    public int getDaysInYearInEra(int year, int era) {
        return calendar.getDaysInYear(year, era);
    }

    @Override
    public Object deepClone() {
        // Only the two-digit limit is copied. Reading it first turns an unset -1 into 99 on this
        // instance too, and the copy's setter applies its writability and range checks.
        TaiwanCalendar calendar = new TaiwanCalendar();
        calendar.setTwoDigitYearMax(getTwoDigitYearMax());
        return calendar;
    }

    @Override
    public DateTime getMaxSupportedDate() {
        return DateTime.MaxValue.Clone();
    }

    @Override
    public int getDayOfWeek(DateTime dateTime) {
        return calendar.getMonth(dateTime);
    }

    @Override
    public int getDaysInMonthInEra(int year, int month, int era) {
        return calendar.getDaysInMonth(year, month, era);
    }

    @Override
    public int getTwoDigitYearMax() {
        // -1 marks an unset limit; the first read replaces it with 99, which is kept from then on.
        if (twoDigitYearMax == -1) {
            twoDigitYearMax = 99;
        }
        return twoDigitYearMax;
    }

    @Override
    public DateTime getMinSupportedDate() {
        return MIN_DATE;
    }

    @Override
    public DateTime toDateTimeInEra(int year, int month, int day, int hour, int minute, int second, int millis, int era) {
        return calendar.createDateTime(year, month, day, hour, minute, second, millis, era);
    }

    @Override
    public int getLeapMonthInEra(int year, int era) {
        return calendar.getLeapMonth(year, era);
    }

    @Override
    public int getMonthsInYearInEra(int year, int era) {
        return calendar.getMonthsInYear(year, era);
    }

    /**
     * Years in range come back unchanged, so 5 stays 5 and is never expanded to a later century.
     * Zero, negatives and years above the helper's maximum throw CalendarException.
     */
    @Override
    public int toFourDigitYear(int year) {
        if (year <= 0) {
            throw new CalendarException(StringDecoder22.decode(""));
        }
        if (year > calendar.getMaxYear()) {
            throw new CalendarException(CalendarMessages.decode(""));
        }
        return year;
    }

    @Override
    public int getWeekOfYear(DateTime dateTime, int i, int i2) {
        return calendar.getWeekOfYear(dateTime, i, i2);
    }

    @Override
    public void setTwoDigitYearMax(int value) {
        // Writability is checked before the range, so a read-only calendar fails even for a valid
        // value. Accepted values run from 99 up to the helper's maximum year.
        super.checkWritable();
        if (value < 99 || value > calendar.getMaxYear()) {
            throw new CalendarException(CalendarMessages.decode(""));
        }
        twoDigitYearMax = value;
    }

    @Override
    public boolean isLeapMonthInEra(int year, int month, int era) {
        return calendar.isLeapMonth(year, month, era);
    }

    @Override
    public boolean isLeapYearInEra(int i, int i2) {
        return calendar.isLeapYear(i, i2);
    }

    @Override
    public int getCurrentEra() {
        return 1;
    }

    @Override
    public int getDayOfWeekIndex(DateTime dateTime) {
        return calendar.getDayOfWeek(dateTime);
    }

    @Override
    public DateTime addYears(DateTime dateTime, int years) {
        return calendar.addMonths(dateTime, years);
    }
}
