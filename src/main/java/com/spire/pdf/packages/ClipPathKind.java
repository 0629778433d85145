package com.spire.pdf.packages;

/**
 * The clip path a style node gives; top is the default.
 */
public enum ClipPathKind {
    Top;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static ClipPathKind fromValue(long value) {
        for (ClipPathKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
