/*
 * Compares boxed floats by value: null equals only null, and NaN never equals NaN.
 */
package com.spire.pdf.packages;

/** Compares boxed floats by value. */
public final class FloatComparer {

    private FloatComparer() {
    }

    public static boolean areEqual(Float a, Float b) {
        return a == null ? b == null : b != null && a.floatValue() == b.floatValue();
    }
}
