package com.spire.pdf.packages;

/**
 * The collision a style node gives; visible is the default.
 */
public enum CollisionKind {
    Visible;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static CollisionKind fromValue(long value) {
        for (CollisionKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
