package com.spire.pdf.packages;

/**
 * The precisions of geometry on page coordinates: values closer than the epsilon
 * are the same, and a position kept inside a range stays the minimal offset
 * (ten epsilons) away from its ends.
 */
public final class Tolerance {
    private static final Tolerance INSTANCE = new Tolerance(1.0E-4);

    private final double epsilon;
    private final double minOffset;

    private Tolerance(double epsilon) {
        this.epsilon = epsilon;
        this.minOffset = 10 * epsilon;
    }

    public static Tolerance getInstance() {
        return INSTANCE;
    }

    public double getEpsilon() {
        return this.epsilon;
    }

    public double getMinOffset() {
        return this.minOffset;
    }
}
