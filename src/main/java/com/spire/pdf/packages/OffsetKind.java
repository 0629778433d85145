package com.spire.pdf.packages;

/**
 * The offset a style node gives; normal is the default.
 */
public enum OffsetKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static OffsetKind fromValue(long value) {
        for (OffsetKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
