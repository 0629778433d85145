package com.spire.pdf.packages;

/**
 * An immutable pair of an {@code int} value and a {@code long} value.
 */
public class IntLongPair {
    /** The integer value of this pair. */
    public final int value;

    /** The long value of this pair. */
    public final long stamp;

    private IntLongPair(int value, long stamp) {
        this.value = value;
        this.stamp = stamp;
    }

    public IntLongPair(int value, long stamp, ReservedMarker marker) {
        this(value, stamp);
    }
}
