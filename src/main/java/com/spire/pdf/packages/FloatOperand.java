/*
 * Holds one float tagged with BoundsConstants.FLOAT_KIND and renders it through a format string
 * from FlagValue2, using FormatProviders.format.
 */
package com.spire.pdf.packages;

public class FloatOperand extends ValueBase {
    private float value;

    public FloatOperand(float value) {
        super(BoundsConstants.FLOAT_KIND);
        this.value = value;
    }

    public float getValue() {
        return this.value;
    }

    @Override
    public String toString() {
        return StringUtils2.format(FormatProviders.format, FlagValue2.decodeString(""), this.value);
    }
}
