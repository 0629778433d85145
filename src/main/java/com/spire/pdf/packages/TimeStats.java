/*
 * Holds three public long fields; the public constructor ignores its argument, so each field
 * starts at zero.
 */
package com.spire.pdf.packages;

public class TimeStats
{
    public long first;
    public long second;
    public long third;

    private TimeStats()
    {
    }

    public TimeStats(TimeStatsAccess obj)
    {
        this();
    }
}
