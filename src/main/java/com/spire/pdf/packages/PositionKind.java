package com.spire.pdf.packages;

/**
 * The position mode a style node gives; normal is the default.
 */
public enum PositionKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PositionKind fromValue(long value) {
        for (PositionKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
