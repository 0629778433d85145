package com.spire.pdf.packages;

/**
 * The coordinate a style node gives; normal is the default.
 */
public enum CoordinateKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CoordinateKind fromValue(long value) {
        for (CoordinateKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
