package com.spire.pdf.packages;

/**
 * The fill colour mode a style node gives; normal is the default.
 */
public enum FillColorKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static FillColorKind fromValue(long value) {
        for (FillColorKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
