/*
 * Answers whether a primitive double is NaN by handing it to Double.isNaN.
 */
package com.spire.pdf.packages;

/** Tests on double values. */
public final class DoubleHelper {

    private DoubleHelper() {
    }

    public static boolean isNaN(double value) {
        return Double.isNaN(value);
    }
}
