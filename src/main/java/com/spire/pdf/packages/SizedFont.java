package com.spire.pdf.packages;

/**
 * A length of a style sheet: a number and the unit it is given in (points, percent, ...).
 */
public class SizedFont {
    /** The provider that the numbers of style sheets are read and written with: the invariant culture. */
    public static final FormatProvider2 format = CultureInfo.getInvariantCulture();

    private final float value;
    private final ColorSpaces unit;

    public SizedFont(float value, ColorSpaces unit) {
        this.value = value;
        this.unit = unit;
    }

    /** The number. */
    public float getSize() {
        return value;
    }

    /** The unit the number is given in. */
    public ColorSpaces getFont() {
        return unit;
    }

    /** The number: the same as getSize. */
    public float getValue() {
        return getSize();
    }

    /** The number, as a feature that is matched exactly reads it. */
    public float getTarget() {
        return getSize();
    }

    /** Whether the other length has the same number in the same unit. */
    public boolean sameAs(SizedFont other) {
        return other != null && getSize() == other.getSize() && getFont() == other.getFont();
    }
}
