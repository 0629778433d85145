package com.spire.pdf.packages;

/**
 * The span mode a style node gives (indent, span); normal is the default.
 */
public enum SpanKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static SpanKind fromValue(long value) {
        for (SpanKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
