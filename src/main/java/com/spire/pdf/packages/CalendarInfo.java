package com.spire.pdf.packages;

/**
 * What a culture's calendar gives its date formatting: the ids of the calendar's
 * eras, in the order their names are listed.
 */
public class CalendarInfo {
    private final int[] eras;

    public CalendarInfo(int[] eras) {
        this.eras = eras;
    }

    public int[] getEras() {
        return eras;
    }
}
