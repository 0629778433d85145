/*
 * Computes SHA-256: initialize loads the eight chaining words h from IV, and compress folds each
 * 64-byte block into them through the 64-word schedule w. K and IV are built once, when the class
 * loads. w is scratch space that every compress call on an instance reuses.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SHA-256 message digest (FIPS 180-4): a 32-byte digest over 64-byte blocks. Its round
 * constants and initial values are the first 32 fractional bits of the cube and square roots of
 * the first primes.
 */
public class DefaultResourceStore extends DefaultDigestBase {

    private static final int[] K = new int[64];
    private static final int[] IV = new int[8];

    static {
        int[] primes = primes(64);
        for (int i = 0; i < 64; i++) {
            // Shifting left by 96 bits scales the cube root by 2^32, and intValue keeps its low 32
            // bits, which are the fractional bits.
            K[i] = cubeRoot(BigInteger.valueOf(primes[i]).shiftLeft(96)).intValue();
        }
        for (int i = 0; i < 8; i++) {
            // The same scaling for square roots: for 2, sqrt(2·2^64) is about 6074000999.9, which
            // floors to 6074000999, and its low 32 bits are 1779033703.
            IV[i] = BigInteger.valueOf(primes[i]).shiftLeft(64).sqrt().intValue();
        }
    }

    private final int[] w = new int[64];

    public DefaultResourceStore() {
        super(64, 4);
        reset();
    }

    public DefaultResourceStore(DefaultResourceStore other) {
        super(64, 4);
        copyFrom(other);
    }

    /** A digest that goes on from the state another one wrote out. */
    public DefaultResourceStore(byte[] state) {
        super(64, 4);
        restore(state);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-256";
    }

    @Override
    public int getDigestSize() {
        return 32;
    }

    @Override
    protected void initialize() {
        for (int i = 0; i < 8; i++) {
            h[i] = IV[i] & 0xFFFFFFFFL;
        }
    }

    @Override
    protected void compress(byte[] block, int offset) {
        for (int t = 0; t < 16; t++) {
            int p = offset + 4 * t;
            // The first byte needs no mask, because shifting it by 24 pushes its sign-extended
            // bits out of the int.
            w[t] = (block[p] << 24) | ((block[p + 1] & 0xFF) << 16) | ((block[p + 2] & 0xFF) << 8) | (block[p + 3] & 0xFF);
        }
        for (int t = 16; t < 64; t++) {
            int s0 = Integer.rotateRight(w[t - 15], 7) ^ Integer.rotateRight(w[t - 15], 18) ^ (w[t - 15] >>> 3);
            int s1 = Integer.rotateRight(w[t - 2], 17) ^ Integer.rotateRight(w[t - 2], 19) ^ (w[t - 2] >>> 10);
            // Int addition wraps, giving the sum modulo 2^32.
            w[t] = w[t - 16] + s0 + w[t - 7] + s1;
        }
        int a = (int) h[0], b = (int) h[1], c = (int) h[2], d = (int) h[3];
        int e = (int) h[4], f = (int) h[5], g = (int) h[6], hh = (int) h[7];
        for (int t = 0; t < 64; t++) {
            int t1 = hh + (Integer.rotateRight(e, 6) ^ Integer.rotateRight(e, 11) ^ Integer.rotateRight(e, 25))
                    + ((e & f) ^ (~e & g)) + K[t] + w[t];
            int t2 = (Integer.rotateRight(a, 2) ^ Integer.rotateRight(a, 13) ^ Integer.rotateRight(a, 22))
                    + ((a & b) ^ (a & c) ^ (b & c));
            // Each variable is replaced only after the one below it has read its old value, and e
            // takes the old d, so this order must be kept.
            hh = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }
        int[] v = {a, b, c, d, e, f, g, hh};
        for (int i = 0; i < 8; i++) {
            // Adding in long and then masking keeps each word in 0..2^32-1, so the next int cast
            // and the output see the wrapped sum.
            h[i] = (h[i] + v[i]) & 0xFFFFFFFFL;
        }
    }
}
