package com.spire.pdf.packages;

/**
 * The pivot mode a style node gives; normal is the default.
 */
public enum PivotKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PivotKind fromValue(long value) {
        for (PivotKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
