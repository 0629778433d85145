package com.spire.pdf.packages;

import java.security.SecureRandom;

public class TernaryPolynomial extends BitPolynomial
        implements TernaryIndices {
    /**
     * Generate a ternary polynomial from a random ternary coefficient vector.
     *
     * @param N the number of coefficients
     * @return a ternary polynomial
     */
    public static TernaryPolynomial generateWithCounts(int N, int numOnes, int numMinusOnes, SecureRandom rng) {
        int[] coeffs = CryptoUtils.randomTernaryVector(N, numOnes, numMinusOnes, rng);
        return new TernaryPolynomial(coeffs);
    }

    /**
     * Generate a random ternary polynomial.
     *
     * @param N the number of coefficients
     * @return a random ternary polynomial
     */
    public static TernaryPolynomial generateRandom(int N, SecureRandom rng) {
        TernaryPolynomial p = new TernaryPolynomial(N);

        for (int i = 0; i < N; i++) {
            p.coefficients[i] = rng.nextInt(3) - 1;
        }
        return p;
    }

    public TernaryPolynomial(int N) {
        super(N);
        validate();
    }

    public TernaryPolynomial(BitPolynomial p) {
        this(p.coefficients);
    }

    public TernaryPolynomial(int[] ternCoeffs) {
        super(ternCoeffs);
        validate();
    }

    private void validate() {
        for (int i = 0; i != coefficients.length; i++) {
            int c = coefficients[i];
            if (c < -1 || c > 1) {
                throw new IllegalStateException(StringDecoder7.decodeString("") + c + StringDecoder.decodeString(""));
            }
        }
    }

    @Override
    public int getDegree() {
        return coefficients.length;
    }

    /**
     * Multiply the receiver by another polynomial.
     *
     * @param b the other polynomial
     * @param q the modulus
     * @return the resulting {@link BitPolynomial}
     */
    @Override
    public BitPolynomial multiply(BitPolynomial b, int q) {
        BitPolynomial c;
        if (q == 2048) {
            BitPolynomial b_ = (BitPolynomial) b.clone();
            // work on a copy reduced mod 2048
            b_.normalizeMod(2048);
            ModularReducer func = new ModularReducer(b_);
            c = func.reduceWith(this).getResult();
        } else {
            c = super.multiply(b, q);
        }
        return c;
    }

    @Override
    public int[] getOneIndices() {
        int[] a = new int[coefficients.length];
        int j = 0;
        for (int i = 0; i < a.length; i++) {
            if (coefficients[i] == 1) {
                a[j++] = i;
            }
        }
        return ArrayUtils.trim(a, j);
    }

    @Override
    public int[] getMinusOneIndices() {
        int[] a = new int[coefficients.length];
        int j = 0;
        for (int i = 0; i < a.length; i++) {
            if (coefficients[i] == -1) {
                a[j++] = i;
            }
        }
        return ArrayUtils.trim(a, j);
    }
}
