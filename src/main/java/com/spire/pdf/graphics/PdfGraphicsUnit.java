package com.spire.pdf.graphics;

/**
 * The units that lengths are given in; the value is the unit's index in the conversion tables.
 */
public enum PdfGraphicsUnit {
    Centimeter(0),
    Pica(1),
    Pixel(2),
    Point(3),
    Inch(4),
    Document(5),
    Millimeter(6);

    private final int value;

    PdfGraphicsUnit(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
