package com.spire.pdf.packages;

/**
 * The flow mode a style node gives; normal is the default.
 */
public enum FlowKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static FlowKind fromValue(long value) {
        for (FlowKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
