package com.spire.pdf.packages;

// How a pen ends an open line; each value is the PDF line cap code a pen writes.
public enum LineCapStyle {
    Flat(0),
    Round(1),
    Square(2),
    Default(0);

    private final int value;

    LineCapStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
