package com.spire.pdf.packages;

/**
 * The border style of a field, as its property record gives it: a style
 * code in the first byte, and in the record's long form two more bytes that
 * go with it.
 */
public class BorderStyle {
    private final byte[] values;

    public BorderStyle(byte style) {
        this.values = new byte[]{style};
    }

    public BorderStyle(byte style, byte second, byte third) {
        this.values = new byte[]{style, second, third};
    }

    /** The style code, read unsigned. */
    public int getStyleValue() {
        return values[0] & 0xFF;
    }
}
