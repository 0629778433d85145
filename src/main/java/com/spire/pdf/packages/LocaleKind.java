package com.spire.pdf.packages;

/**
 * The locale a style node gives; visible is the default.
 */
public enum LocaleKind {
    Visible, Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static LocaleKind fromValue(long value) {
        for (LocaleKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
