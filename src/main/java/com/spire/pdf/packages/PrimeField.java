package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Arithmetic modulo the 224-bit prime p = 2^224 - 2^96 + 1, on values held as seven 32-bit
 * words, least significant word first (see BigWordUtil). Every result is fully reduced.
 */
public final class PrimeField {

    /** The modulus p, as seven words. */
    public static final int[] MODULUS_WORDS = new int[]{1, 0, 0, -1, -1, -1, -1};

    private static final BigInteger P = BigWordUtil.toBigInteger(MODULUS_WORDS);

    private PrimeField() {
    }

    private static BigInteger value(int[] x) {
        return BigWordUtil.toBigInteger(x);
    }

    private static void store(BigInteger v, int[] z) {
        BigWordUtil.copy(BigWordUtil.fromBigInteger(v.mod(P)), z);
    }

    /** The words of x reduced modulo p. */
    public static int[] fromBigInteger(BigInteger x) {
        int[] z = BigWordUtil.create();
        store(x, z);
        return z;
    }

    public static void add(int[] x, int[] y, int[] z) {
        store(value(x).add(value(y)), z);
    }

    public static void addOne(int[] x, int[] z) {
        store(value(x).add(BigInteger.ONE), z);
    }

    public static void subtract(int[] x, int[] y, int[] z) {
        store(value(x).subtract(value(y)), z);
    }

    public static void negate(int[] x, int[] z) {
        store(value(x).negate(), z);
    }

    public static void twice(int[] x, int[] z) {
        store(value(x).shiftLeft(1), z);
    }

    public static void multiply(int[] x, int[] y, int[] z) {
        store(value(x).multiply(value(y)), z);
    }

    public static void square(int[] x, int[] z) {
        BigInteger v = value(x);
        store(v.multiply(v), z);
    }

    /** z = x squared n times. */
    public static void squareN(int[] x, int n, int[] z) {
        BigInteger v = value(x);
        for (int i = 0; i < n; i++) {
            v = v.multiply(v).mod(P);
        }
        store(v, z);
    }

    /** Folds a word carried out above bit 224 back into z: z = z + x * 2^224 (mod p). */
    public static void reduce32(int x, int[] z) {
        BigInteger carry = BigInteger.valueOf(x & 0xFFFFFFFFL).shiftLeft(224);
        store(value(z).add(carry), z);
    }
}
