package com.spire.pdf.packages;

/**
 * The matrix a style node gives; normal is the default.
 */
public enum MatrixKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static MatrixKind fromValue(long value) {
        for (MatrixKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
