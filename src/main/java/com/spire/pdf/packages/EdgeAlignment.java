package com.spire.pdf.packages;

/**
 * The alignment of a style node's right edge; normal is the default.
 */
public enum EdgeAlignment {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static EdgeAlignment fromValue(long value) {
        for (EdgeAlignment kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
