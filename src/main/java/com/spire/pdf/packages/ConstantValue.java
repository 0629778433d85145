package com.spire.pdf.packages;

/**
 * A numeric value that stays the same wherever it is read: the opacity and shadow offset a
 * form item gives.
 */
public class ConstantValue extends NumericValue {
    private final double value;

    public ConstantValue(double value) {
        super();
        this.value = value;
    }
}
