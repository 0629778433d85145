package com.spire.pdf.packages;

/**
 * The side mode a style node gives (margin, left, z-index); normal is the default.
 */
public enum SideKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static SideKind fromValue(long value) {
        for (SideKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
