package com.spire.pdf.packages;

/**
 * A scale a field resolves to, as a factor (1 is unscaled).
 */
public class ScaleValue {
    private final double factor;

    public ScaleValue(double factor) {
        this.factor = factor;
    }

    public double getFactor() {
        return factor;
    }
}
