package com.spire.pdf.packages;

/**
 * The path mode a style node gives; normal is the default.
 */
public enum PathKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PathKind fromValue(long value) {
        for (PathKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
