package com.spire.pdf.packages;

/**
 * The orientation a style node gives; normal is the default.
 */
public enum OrientationKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static OrientationKind fromValue(long value) {
        for (OrientationKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
