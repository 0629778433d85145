package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Unsigned 256-bit numbers kept as eight 32-bit words, least significant first: the name under
 * which the prime-field elements reach FieldArith's word arithmetic.
 */
public class LimbArrays {
    public static int[] create() {
        return FieldArith.create();
    }

    public static boolean areEqual(int[] x, int[] y) {
        return FieldArith.areEqual(x, y);
    }

    /** The given bit (0 is the lowest), or 0 past the top. */
    public static int getBit(int[] x, int bit) {
        return FieldArith.getBit(x, bit);
    }

    public static boolean isOne(int[] x) {
        return FieldArith.isOne(x);
    }

    public static boolean isZero(int[] x) {
        return FieldArith.isZero(x);
    }

    public static BigInteger toBigInteger(int[] x) {
        return FieldArith.toBigInteger(x);
    }
}
