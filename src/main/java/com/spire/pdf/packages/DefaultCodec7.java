/*
 * Computes SHA-512 on top of the base digest. The base digest buffers input, pads it and calls
 * compress once for each full 128-byte block. compress folds the block into the eight 64-bit
 * chaining words h. K and IV are built once, when the class loads, from the primes the base class
 * lists.
 */
package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * The SHA-512 message digest (FIPS 180-4): a 64-byte digest over 128-byte blocks. Its round
 * constants and initial values are the first 64 fractional bits of the cube and square roots of
 * the first primes.
 */
public class DefaultCodec7 extends DefaultDigestBase {

    /**
     * Holds one round constant for each of the 80 rounds of compress.
     */
    private static final long[] K = new long[80];
    private static final long[] IV = new long[8];

    static {
        // The first 8 of these same 80 primes also seed IV.
        int[] primes = primes(80);
        for (int i = 0; i < 80; i++) {
            // Shifting left by 192 bits scales the cube root by 2^64, and longValue keeps only the
            // low 64 bits, which are the fractional bits. For prime 2 the root is about 1.26 *
            // 2^64, so the integer part 1 falls off above bit 63.
            K[i] = cubeRoot(BigInteger.valueOf(primes[i]).shiftLeft(192)).longValue();
        }
        for (int i = 0; i < 8; i++) {
            // Shifting by 128 bits scales the square root by 2^64 in the same way, and
            // BigInteger.sqrt rounds down.
            IV[i] = BigInteger.valueOf(primes[i]).shiftLeft(128).sqrt().longValue();
        }
    }

    /**
     * Holds the message schedule, which each compress call refills before use, so nothing in it
     * carries over between blocks.
     */
    private final long[] w = new long[80];

    public DefaultCodec7() {
        super(128, 8);
        // reset loads IV through initialize; without this call h would start at zero.
        reset();
    }

    public DefaultCodec7(DefaultCodec7 other) {
        super(128, 8);
        // Takes the other digest's chaining words, pending bytes and byte count into this object's
        // own arrays, so the two digests go on separately.
        copyFrom(other);
    }

    /** A digest that goes on from the state another one wrote out. */
    public DefaultCodec7(byte[] state) {
        super(128, 8);
        // Expects the layout copy() writes: eight 8-byte words, an 8-byte count, a 4-byte offset
        // and the 128 pending bytes, 204 bytes in all.
        restore(state);
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512";
    }

    @Override
    public int getDigestSize() {
        return 64;
    }

    @Override
    protected void initialize() {
        System.arraycopy(IV, 0, h, 0, 8);
    }

    @Override
    protected void compress(byte[] block, int offset) {
        // Each word is read big-endian, so the block's first byte becomes the top byte of w[0].
        for (int t = 0; t < 16; t++) {
            long word = 0;
            for (int i = 0; i < 8; i++) {
                word = (word << 8) | (block[offset + 8 * t + i] & 0xFF);
            }
            w[t] = word;
        }
        // Expands the 16 input words to 80 with the small sigma functions of the four earlier
        // words.
        for (int t = 16; t < 80; t++) {
            long s0 = Long.rotateRight(w[t - 15], 1) ^ Long.rotateRight(w[t - 15], 8) ^ (w[t - 15] >>> 7);
            long s1 = Long.rotateRight(w[t - 2], 19) ^ Long.rotateRight(w[t - 2], 61) ^ (w[t - 2] >>> 6);
            w[t] = w[t - 16] + s0 + w[t - 7] + s1;
        }
        // Names the eighth working variable hh so that it does not hide the field h.
        long a = h[0], b = h[1], c = h[2], d = h[3], e = h[4], f = h[5], g = h[6], hh = h[7];
        for (int t = 0; t < 80; t++) {
            // long addition wraps mod 2^64, which is the arithmetic SHA-512 uses.
            long t1 = hh + (Long.rotateRight(e, 14) ^ Long.rotateRight(e, 18) ^ Long.rotateRight(e, 41))
                    + ((e & f) ^ (~e & g)) + K[t] + w[t];
            long t2 = (Long.rotateRight(a, 28) ^ Long.rotateRight(a, 34) ^ Long.rotateRight(a, 39))
                    + ((a & b) ^ (a & c) ^ (b & c));
            hh = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }
        // Adds the working variables back into the chaining words, so each block builds on all the
        // blocks before it.
        long[] v = {a, b, c, d, e, f, g, hh};
        for (int i = 0; i < 8; i++) {
            h[i] += v[i];
        }
    }
}
