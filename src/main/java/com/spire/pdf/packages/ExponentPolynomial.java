package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * The reduction polynomial of a binary extension field given by the exponents of its terms,
 * lowest first (0 for the constant term); its degree is the highest exponent.
 */
public class ExponentPolynomial implements ExtensionField {

    private final int[] exponents;

    public ExponentPolynomial(int[] exponents) {
        this.exponents = exponents.clone();
    }

    @Override
    public int getDegree() {
        return exponents[exponents.length - 1];
    }

    @Override
    public int[] getExponents() {
        return exponents.clone();
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || obj instanceof ExponentPolynomial && Arrays.equals(exponents, ((ExponentPolynomial) obj).exponents);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(exponents);
    }
}
