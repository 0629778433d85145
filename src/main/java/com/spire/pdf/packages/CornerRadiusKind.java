package com.spire.pdf.packages;

/**
 * The corner radius a style node gives; normal is the default.
 */
public enum CornerRadiusKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CornerRadiusKind fromValue(long value) {
        for (CornerRadiusKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
