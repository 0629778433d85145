package com.spire.pdf.packages;

/**
 * Special time values, in milliseconds.
 */
public final class TimerConstants {
    /** A timeout or period that never elapses. */
    public static final int INFINITE = -1;

    private TimerConstants() {
    }
}
