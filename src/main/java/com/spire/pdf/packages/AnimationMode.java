package com.spire.pdf.packages;

/**
 * The animation mode a style node gives; none is the default. (AnimationKind, whose name the
 * style node's getter first took, holds the numbered animation kinds and their labels.)
 */
public enum AnimationMode {
    None;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static AnimationMode fromValue(long value) {
        for (AnimationMode mode : values()) {
            if (mode.ordinal() == value) {
                return mode;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
