package com.spire.pdf.packages;

/**
 * The duration a style node gives; normal is the default.
 */
public enum CssDuration {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CssDuration fromValue(long value) {
        for (CssDuration kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
