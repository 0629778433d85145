/*
 * Widens a float to double; the conversion is exact, never rounding.
 */
package com.spire.pdf.packages;

/** Float conversions. */
public final class FloatMath {

    private FloatMath() {
    }

    public static double toDouble(float value) {
        return value;
    }
}
