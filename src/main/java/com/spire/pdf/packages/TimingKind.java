package com.spire.pdf.packages;

/**
 * The timing a style node gives; the default is the only one its entries name.
 */
public enum TimingKind {
    Default;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static TimingKind fromValue(long value) {
        for (TimingKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
