package com.spire.pdf.packages;

/**
 * A length of a style sheet: a number and the unit it is given in (points, percent, ...).
 */
public class SizedFont {
    private final float value;
    private final ColorSpaces unit;

    public SizedFont(float value, ColorSpaces unit) {
        this.value = value;
        this.unit = unit;
    }
}
