package com.spire.pdf.packages;

/**
 * How a text box aligns its lines; the values are those of the PDF text alignment.
 */
public enum TextAlignment2 {
    LEFT(0),
    CENTER(1),
    RIGHT(2);

    private final int value;

    TextAlignment2(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
