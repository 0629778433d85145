package com.spire.pdf.packages;

/**
 * Special time values, in milliseconds.
 */
public final class TimeoutValues {
    /** A timeout or period that never elapses. */
    public static final int INFINITE = -1;

    private TimeoutValues() {
    }
}
