package com.spire.pdf.packages;

import java.math.BigInteger;

/** Counting for combination codes. */
public final class Combinatorics {

    private Combinatorics() {
    }

    /** The number of ways to choose k of n items; 0 when k lies outside 0..n. */
    public static BigInteger binomial(int n, int k) {
        if (k < 0 || k > n) {
            return BigInteger.ZERO;
        }
        int m = Math.min(k, n - k);
        BigInteger result = BigInteger.ONE;
        for (int i = 1; i <= m; i++) {
            result = result.multiply(BigInteger.valueOf(n - m + i)).divide(BigInteger.valueOf(i));
        }
        return result;
    }
}
