package com.spire.pdf.packages;

/**
 * The location a style node gives; normal is the default.
 */
public enum LocationKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static LocationKind fromValue(long value) {
        for (LocationKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
