package com.spire.pdf.packages;

/**
 * The background attachment a style node gives: the background scrolls with the content or
 * stays fixed to the viewport; scroll is the default.
 */
public enum MarkerKind {
    Scroll,
    Fixed;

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
