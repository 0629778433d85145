package com.spire.pdf.packages;

/**
 * The rectangle type a style node gives; normal is the default.
 */
public enum RectType {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static RectType of(long value) {
        for (RectType kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
