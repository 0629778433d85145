package com.spire.pdf.packages;

/**
 * The anchor a style node gives; the default is the only one its entries name.
 */
public enum AnchorKind {
    Default;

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
