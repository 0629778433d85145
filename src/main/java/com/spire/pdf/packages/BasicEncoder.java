package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SHA-224 message digest (FIPS 180-4): the SHA-256 compression from initial values of its
 * own, the second 32 bits of the fractional parts of the square roots of the ninth to sixteenth
 * primes, the digest being the first 28 bytes of the final state.
 */
public class BasicEncoder extends DefaultResourceStore {

    private static final int[] IV = new int[8];

    static {
        int[] primes = primes(16);
        for (int i = 0; i < 8; i++) {
            IV[i] = BigInteger.valueOf(primes[8 + i]).shiftLeft(128).sqrt().intValue();
        }
    }

    public BasicEncoder() {
        super();
    }

    public BasicEncoder(BasicEncoder other) {
        super(other);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-224";
    }

    @Override
    public int getDigestSize() {
        return 28;
    }

    @Override
    protected void initialize() {
        for (int i = 0; i < 8; i++) {
            h[i] = IV[i] & 0xFFFFFFFFL;
        }
    }
}
