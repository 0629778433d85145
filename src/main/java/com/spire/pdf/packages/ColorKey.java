package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A cache key made of colour component values; two keys are equal when their
 * values are.
 */
public final class ColorKey {

    private final double[] values;

    public ColorKey(double[] values) {
        this.values = values.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorKey && Arrays.equals(this.values, ((ColorKey) obj).values);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(this.values);
    }
}
