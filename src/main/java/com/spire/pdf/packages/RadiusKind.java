package com.spire.pdf.packages;

/**
 * The radius mode a style node gives; normal is the default.
 */
public enum RadiusKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static RadiusKind fromValue(long value) {
        for (RadiusKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
