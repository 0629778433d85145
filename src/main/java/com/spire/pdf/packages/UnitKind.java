package com.spire.pdf.packages;

/**
 * The unit a style node gives; the default is the only one its entries name.
 */
public enum UnitKind {
    Default;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static UnitKind fromValue(long value) {
        for (UnitKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
