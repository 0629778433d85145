package com.spire.pdf.packages;

/**
 * The anchor a style node gives; the default is the only one its entries name.
 */
public enum AnchorKind {
    Default;

    /** The value's number: its place in the list. */
    public long getValue() {
        return ordinal();
    }

    /** The value of the number {@link #getValue} gives. */
    public static AnchorKind fromValue(long value) {
        for (AnchorKind kind : values()) {
            if (kind.ordinal() == value) {
                return kind;
            }
        }
        throw new IllegalArgumentException(String.valueOf(value));
    }
}
