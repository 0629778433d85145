package com.spire.pdf.packages;

/**
 * The character spacing a style node gives; normal is the default.
 */
public enum CharSpacingKind {
    Normal;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CharSpacingKind fromValue(long value) {
        for (CharSpacingKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
