package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * Integer arithmetic of the code-based (McEliece) cipher: the number of ways to choose the t
 * error positions among the n positions of a code word, which bounds the bytes a message's
 * error vector can carry.
 */
public final class KeyMath {

    private KeyMath() {
    }

    /**
     * The binomial coefficient n over t: 0 for n = 0 and t > 0, else n (n-1) ... (n-t+1) / t!.
     */
    public static BigInteger modulus(int n, int t) {
        BigInteger result = BigInteger.ONE;
        if (n == 0) {
            return t == 0 ? result : BigInteger.ZERO;
        }
        if (t > (n >>> 1)) {
            t = n - t;
        }
        for (int i = 1; i <= t; i++) {
            result = result.multiply(BigInteger.valueOf(n - (i - 1))).divide(BigInteger.valueOf(i));
        }
        return result;
    }
}
