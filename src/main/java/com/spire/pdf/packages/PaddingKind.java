package com.spire.pdf.packages;

/**
 * The padding mode a style node gives; normal is the default.
 */
public enum PaddingKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static PaddingKind fromValue(long value) {
        for (PaddingKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
