package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * A polynomial with big integer coefficients in the ring Z[x]/(x^N - 1), N being the number of
 * coefficients: the wide twin of BitPolynomial, used where products outgrow ints.
 */
public class Field2 implements Cloneable {

    public BigInteger[] coefficients;

    public Field2(BigInteger[] coefficients) {
        this.coefficients = coefficients;
    }

    /** The polynomial with the int polynomial's coefficients. */
    public Field2(BitPolynomial polynomial) {
        this.coefficients = new BigInteger[polynomial.coefficients.length];
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = BigInteger.valueOf(polynomial.coefficients[i]);
        }
    }

    /** Multiplies every coefficient by the factor. */
    public void accumulate(BigInteger factor) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = coefficients[i].multiply(factor);
        }
    }

    /** Adds the other polynomial to this one, growing this one to the other's length if shorter. */
    public void combine(Field2 other) {
        if (other.coefficients.length > coefficients.length) {
            BigInteger[] grown = new BigInteger[other.coefficients.length];
            System.arraycopy(coefficients, 0, grown, 0, coefficients.length);
            for (int i = coefficients.length; i < grown.length; i++) {
                grown[i] = BigInteger.ZERO;
            }
            coefficients = grown;
        }
        for (int i = 0; i < other.coefficients.length; i++) {
            coefficients[i] = coefficients[i].add(other.coefficients[i]);
        }
    }

    /** Takes every coefficient modulo the modulus (into 0 .. modulus-1). */
    public void reduce(BigInteger modulus) {
        for (int i = 0; i < coefficients.length; i++) {
            coefficients[i] = coefficients[i].mod(modulus);
        }
    }

    @Override
    public Object clone() {
        return new Field2(coefficients.clone());
    }
}
