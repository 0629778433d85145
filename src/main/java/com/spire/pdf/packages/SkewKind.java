package com.spire.pdf.packages;

/**
 * The skew mode a style node gives; normal is the default.
 */
public enum SkewKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static SkewKind fromValue(long value) {
        for (SkewKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
