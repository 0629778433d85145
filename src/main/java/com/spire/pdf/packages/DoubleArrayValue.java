/*
 * Value wrapper around a double array whose equality and hash follow the array's contents, so
 * arrays with equal elements act as the same key.
 */
package com.spire.pdf.packages;

import java.util.Arrays;

public class DoubleArrayValue {
    public double[] values;

    private DoubleArrayValue(double[] values) {
        // Copied so later writes to the caller's array leave this value and its hash unchanged.
        this.values = new double[values.length];
        System.arraycopy(values, 0, this.values, 0, values.length);
    }

    /**
     * The Placeholder9 argument is not used; it only selects this public constructor.
     */
    public DoubleArrayValue(double[] values, Placeholder9 ph9) {
        this(values);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (other != null && this.getClass() == other.getClass()) {
            DoubleArrayValue doubleArrayValue = (DoubleArrayValue)other;
            return Arrays.equals(this.values, doubleArrayValue.values);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
