package com.spire.pdf.packages;

/**
 * The rectangle value a page rule gives, by the number of its level value; normal is the default.
 */
public enum RectangleValue {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static RectangleValue fromValue(long value) {
        for (RectangleValue kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
