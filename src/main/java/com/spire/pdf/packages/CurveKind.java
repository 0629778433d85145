package com.spire.pdf.packages;

/**
 * The curve a style node gives; normal is the default.
 */
public enum CurveKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CurveKind fromValue(long value) {
        for (CurveKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
