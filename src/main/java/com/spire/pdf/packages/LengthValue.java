package com.spire.pdf.packages;

/**
 * A length read from a style sheet or kept in a property: a number and its unit.
 * Callers read the number under several names.
 */
public class LengthValue extends SizedFont {

    public LengthValue(float value, ColorSpaces unit) {
        super(value, unit);
    }

    /** The number. */
    public float getValue() {
        return getSize();
    }

    public float getFloatValue() {
        return getSize();
    }

    public float getNumericValue() {
        return getSize();
    }

    public float getContent() {
        return getSize();
    }
}
