package com.spire.pdf.packages;

/**
 * The decoration a style node gives; none is the default.
 */
public enum DecorationKind {
    None;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static DecorationKind fromValue(long value) {
        for (DecorationKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
