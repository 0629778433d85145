package com.spire.pdf.packages;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;

/**
 * A polynomial of the ring Z[x]/(x^N - 1) with decimal coefficients, N being the
 * number of coefficients; products wrap around (cyclic convolution).
 */
public class PrecisePolynomial {

    private final BigDecimal[] coefficients;

    /** The polynomial with the integer coefficients of the given one. */
    public PrecisePolynomial(Field2 polynomial) {
        BigInteger[] source = polynomial.coefficients;
        this.coefficients = new BigDecimal[source.length];
        for (int i = 0; i < source.length; i++) {
            this.coefficients[i] = new BigDecimal(source[i]);
        }
    }

    private PrecisePolynomial(BigDecimal[] coefficients) {
        this.coefficients = coefficients;
    }

    /** The product with the other polynomial, reduced modulo x^N - 1. */
    public PrecisePolynomial multiply(PrecisePolynomial other) {
        int n = this.coefficients.length;
        BigDecimal[] result = new BigDecimal[n];
        for (int k = 0; k < n; k++) {
            result[k] = BigDecimal.ZERO;
        }
        for (int i = 0; i < n; i++) {
            for (int j = 0; j < other.coefficients.length; j++) {
                int k = (i + j) % n;
                result[k] = result[k].add(this.coefficients[i].multiply(other.coefficients[j]));
            }
        }
        return new PrecisePolynomial(result);
    }

    /** The product with the integer polynomial, reduced modulo x^N - 1. */
    public PrecisePolynomial multiplyField(Field2 other) {
        return multiply(new PrecisePolynomial(other));
    }

    public BigDecimal[] getCoefficients() {
        return this.coefficients.clone();
    }

    /** The coefficients rounded to the nearest integers (halves to even). */
    public int[] toIntCoefficients() {
        int[] rounded = new int[this.coefficients.length];
        for (int i = 0; i < rounded.length; i++) {
            rounded[i] = this.coefficients[i].setScale(0, RoundingMode.HALF_EVEN).intValue();
        }
        return rounded;
    }
}
