package com.spire.pdf.packages;

/**
 * The effect mode a style node gives; none is the default.
 */
public enum EffectKind {
    None;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static EffectKind fromValue(long value) {
        for (EffectKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
