package com.spire.pdf.packages;

/**
 * Multiplies a polynomial by a ternary polynomial in Z[x]/(x^N - 1) with coefficients reduced
 * modulo 2048: each +1 coefficient at index i adds the polynomial rotated by i, each -1 subtracts it.
 */
public class ModularReducer {
    private static final int MASK = 2047;

    private final int[] coefficients;

    private int[] result;

    public ModularReducer(BitPolynomial polynomial) {
        this.coefficients = polynomial.coefficients.clone();
    }

    public ModularReducer reduceWith(TernaryPolynomial ternary) {
        int n = this.coefficients.length;
        int[] product = new int[n];
        for (int index : ternary.getOneIndices()) {
            addRotated(product, index, 1);
        }
        for (int index : ternary.getMinusOneIndices()) {
            addRotated(product, index, -1);
        }
        for (int k = 0; k < n; k++) {
            product[k] &= MASK;
        }
        this.result = product;
        return this;
    }

    private void addRotated(int[] product, int shift, int sign) {
        int n = this.coefficients.length;
        for (int k = 0; k < n; k++) {
            product[(k + shift) % n] += sign * this.coefficients[k];
        }
    }

    public BitPolynomial getResult() {
        return new BitPolynomial(this.result);
    }
}
