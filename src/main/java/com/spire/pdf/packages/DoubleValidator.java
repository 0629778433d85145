package com.spire.pdf.packages;

/** Tells whether a double is a usable measure: a finite number, neither NaN nor infinite. */
public final class DoubleValidator {

    private DoubleValidator() {
    }

    public static boolean isValidValue(double value) {
        return !Double.isNaN(value) && !Double.isInfinite(value);
    }
}
