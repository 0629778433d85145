package com.spire.pdf.packages;

/**
 * The repeat mode a style node gives; normal is the default.
 */
public enum RepeatKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static RepeatKind fromValue(long value) {
        for (RepeatKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
