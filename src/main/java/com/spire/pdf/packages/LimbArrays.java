package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Unsigned 256-bit numbers kept as eight 32-bit words, least significant first.
 */
public class LimbArrays {
    public static int[] create() {
        return new int[8];
    }

    public static boolean areEqual(int[] x, int[] y) {
        for (int i = 7; i >= 0; i--) {
            if (x[i] != y[i]) {
                return false;
            }
        }
        return true;
    }

    /** The given bit (0 is the lowest), or 0 past the top. */
    public static int getBit(int[] x, int bit) {
        if (bit == 0) {
            return x[0] & 1;
        }
        int w = bit >> 5;
        if (w < 0 || w >= 8) {
            return 0;
        }
        return (x[w] >>> (bit & 31)) & 1;
    }

    public static boolean isOne(int[] x) {
        if (x[0] != 1) {
            return false;
        }
        for (int i = 1; i < 8; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static boolean isZero(int[] x) {
        for (int i = 0; i < 8; i++) {
            if (x[i] != 0) {
                return false;
            }
        }
        return true;
    }

    public static BigInteger toBigInteger(int[] x) {
        BigInteger result = BigInteger.ZERO;
        for (int i = 7; i >= 0; i--) {
            result = result.shiftLeft(32).add(BigInteger.valueOf(x[i] & 0xFFFFFFFFL));
        }
        return result;
    }
}
