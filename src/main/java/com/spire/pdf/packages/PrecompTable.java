package com.spire.pdf.packages;

/**
 * The odd multiples of a curve point that windowed multiplication looks up:
 * the multiples themselves and their negations.
 */
public class PrecompTable {

    private final EcPoint3[] positive;
    private final EcPoint3[] negative;

    public PrecompTable(EcPoint3[] positive, EcPoint3[] negative) {
        this.positive = positive;
        this.negative = negative;
    }

    public EcPoint3[] getPositive() {
        return positive;
    }

    public EcPoint3[] getNegative() {
        return negative;
    }
}
