package com.spire.pdf.packages;

import com.spire.ms.System.DateTime;

/** Checks shared by the calendars. */
public final class CalendarHelper {

    private CalendarHelper() {
    }

    /**
     * Checks that a date computed by adding to another one, given in ticks, lies within the
     * range the calendar supports.
     *
     * @throws ArgumentException if it lies outside
     */
    public static void checkAddResult(long ticks, DateTime minValue, DateTime maxValue) {
        if (ticks < minValue.getTicks() || ticks > maxValue.getTicks()) {
            throw new ArgumentException(minValue + " - " + maxValue);
        }
    }
}
