package com.spire.pdf.packages;

/**
 * The blend mode a style node gives; normal is the default.
 */
public enum BlendKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static BlendKind fromValue(long value) {
        for (BlendKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
