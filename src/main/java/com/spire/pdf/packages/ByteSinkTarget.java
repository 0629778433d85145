package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SHA-384 message digest (FIPS 180-4): the SHA-512 compression from initial values of its
 * own, the first 64 fractional bits of the square roots of the ninth to sixteenth primes, the
 * digest being the first 48 bytes of the final state.
 */
public class ByteSinkTarget extends DefaultCodec7 {

    private static final long[] IV = new long[8];

    static {
        int[] primes = primes(16);
        for (int i = 0; i < 8; i++) {
            IV[i] = BigInteger.valueOf(primes[8 + i]).shiftLeft(128).sqrt().longValue();
        }
    }

    public ByteSinkTarget() {
        super();
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-384";
    }

    @Override
    public int getDigestSize() {
        return 48;
    }

    @Override
    protected void initialize() {
        System.arraycopy(IV, 0, h, 0, 8);
    }
}
