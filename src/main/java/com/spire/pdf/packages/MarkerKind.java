package com.spire.pdf.packages;

/**
 * The marker a style node gives; normal is the default.
 */
public enum MarkerKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static MarkerKind fromNode(long value) {
        for (MarkerKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
