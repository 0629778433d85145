package com.spire.pdf.packages;

// How a pen joins two segments; each value is the PDF line join code a pen writes.
public enum LineJoinStyle {
    Miter(0),
    Round(1),
    Bevel(2),
    Default(0);

    private final int value;

    LineJoinStyle(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
