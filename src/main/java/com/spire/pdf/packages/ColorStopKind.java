package com.spire.pdf.packages;

/**
 * The colour stop a style node gives; normal is the default.
 */
public enum ColorStopKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static ColorStopKind fromValue(long value) {
        for (ColorStopKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
