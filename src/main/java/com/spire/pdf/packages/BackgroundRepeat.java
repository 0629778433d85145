package com.spire.pdf.packages;

/**
 * How a background image is repeated: in both directions, along one axis, or not at all.
 */
public enum BackgroundRepeat {
    Repeat, REPEAT_X, REPEAT_Y, NO_REPEAT;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static BackgroundRepeat fromNode(long value) {
        return values()[(int) value];
    }
}
