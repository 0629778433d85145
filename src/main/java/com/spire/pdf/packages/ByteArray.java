package com.spire.pdf.packages;

import java.math.BigInteger;

/**
 * SHA-512/t (FIPS 180-4, 5.3.6 and 6.7): the SHA-512 compression run from initial
 * values of its own for each output length t (a multiple of 8 below 512, other than
 * 384), the digest being the first t bits of the final state. The round constants and
 * the SHA-512 initial values are worked out as the standard defines them: the first 64
 * bits of the fractional parts of the cube roots of the first 80 primes, and of the
 * square roots of the first 8.
 */
public class ByteArray implements BlockCipher, Digest {
    private static final long[] K = rootFractions(80, 3);
    private static final long[] SHA512_IV = rootFractions(8, 2);
    private static final int BLOCK_LENGTH = 128;

    private final int bitLength;
    private final long[] initial;
    private final long[] h = new long[8];
    private final long[] w = new long[80];
    private final byte[] block = new byte[BLOCK_LENGTH];
    private int blockOffset;
    private long byteCount;

    public ByteArray(int bitLength) {
        if (bitLength >= 512 || bitLength <= 0 || bitLength % 8 != 0 || bitLength == 384) {
            throw new IllegalArgumentException("SHA-512/t: t must be a multiple of 8 below 512, other than 384");
        }
        this.bitLength = bitLength;
        this.initial = initialValues(bitLength);
        reset();
    }

    public ByteArray(ByteArray other) {
        this.bitLength = other.bitLength;
        this.initial = other.initial;
        copyState(other);
    }

    /** A digest that goes on from the state {@link #getEncodedState} gave. */
    public ByteArray(byte[] encodedState) {
        this(Pack.bigEndianToInt(encodedState, 0));
        blockOffset = Pack.bigEndianToInt(encodedState, 4);
        byteCount = readLong(encodedState, 8);
        for (int i = 0; i < 8; i++) {
            h[i] = readLong(encodedState, 16 + i * 8);
        }
        System.arraycopy(encodedState, 80, block, 0, BLOCK_LENGTH);
    }

    private void copyState(ByteArray other) {
        System.arraycopy(other.h, 0, h, 0, 8);
        System.arraycopy(other.block, 0, block, 0, BLOCK_LENGTH);
        blockOffset = other.blockOffset;
        byteCount = other.byteCount;
    }

    @Override
    public String getAlgorithmName() {
        return "SHA-512/" + bitLength;
    }

    @Override
    public int getDigestSize() {
        return bitLength / 8;
    }

    @Override
    public int getByteLength() {
        return BLOCK_LENGTH;
    }

    @Override
    public void update(byte input) {
        block[blockOffset++] = input;
        byteCount++;
        if (blockOffset == BLOCK_LENGTH) {
            compress(h, block);
            blockOffset = 0;
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] result = new byte[64];
        finish(h, block, blockOffset, byteCount);
        for (int i = 0; i < 8; i++) {
            Pack.writeLong(h[i], result, i * 8);
        }
        int size = getDigestSize();
        System.arraycopy(result, 0, output, offset, size);
        reset();
        return size;
    }

    @Override
    public void reset() {
        System.arraycopy(initial, 0, h, 0, 8);
        java.util.Arrays.fill(block, (byte) 0);
        blockOffset = 0;
        byteCount = 0;
    }

    @Override
    public ChainLink copy() {
        return new ByteArray(this);
    }

    @Override
    public void restoreFrom(ChainLink state) {
        copyState((ByteArray) state);
    }

    /** Pads the message (a one bit, zeros, the 128-bit length) and compresses the last blocks. */
    private void finish(long[] state, byte[] buffer, int used, long count) {
        byte[] tail = new byte[used + 17 <= BLOCK_LENGTH ? BLOCK_LENGTH : 2 * BLOCK_LENGTH];
        System.arraycopy(buffer, 0, tail, 0, used);
        tail[used] = (byte) 0x80;
        Pack.writeLong(count >>> 61, tail, tail.length - 16);
        Pack.writeLong(count << 3, tail, tail.length - 8);
        for (int at = 0; at < tail.length; at += BLOCK_LENGTH) {
            byte[] one = new byte[BLOCK_LENGTH];
            System.arraycopy(tail, at, one, 0, BLOCK_LENGTH);
            compress(state, one);
        }
    }

    private void compress(long[] state, byte[] data) {
        for (int t = 0; t < 16; t++) {
            w[t] = readLong(data, t * 8);
        }
        for (int t = 16; t < 80; t++) {
            long s0 = Long.rotateRight(w[t - 15], 1) ^ Long.rotateRight(w[t - 15], 8) ^ (w[t - 15] >>> 7);
            long s1 = Long.rotateRight(w[t - 2], 19) ^ Long.rotateRight(w[t - 2], 61) ^ (w[t - 2] >>> 6);
            w[t] = w[t - 16] + s0 + w[t - 7] + s1;
        }
        long a = state[0], b = state[1], c = state[2], d = state[3];
        long e = state[4], f = state[5], g = state[6], hh = state[7];
        for (int t = 0; t < 80; t++) {
            long sum1 = Long.rotateRight(e, 14) ^ Long.rotateRight(e, 18) ^ Long.rotateRight(e, 41);
            long ch = (e & f) ^ (~e & g);
            long t1 = hh + sum1 + ch + K[t] + w[t];
            long sum0 = Long.rotateRight(a, 28) ^ Long.rotateRight(a, 34) ^ Long.rotateRight(a, 39);
            long maj = (a & b) ^ (a & c) ^ (b & c);
            long t2 = sum0 + maj;
            hh = g;
            g = f;
            f = e;
            e = d + t1;
            d = c;
            c = b;
            b = a;
            a = t1 + t2;
        }
        state[0] += a;
        state[1] += b;
        state[2] += c;
        state[3] += d;
        state[4] += e;
        state[5] += f;
        state[6] += g;
        state[7] += hh;
    }

    /** The SHA-512/t initial values: SHA-512, from its values each xored with a5..a5, over "SHA-512/t". */
    private long[] initialValues(int t) {
        long[] state = new long[8];
        for (int i = 0; i < 8; i++) {
            state[i] = SHA512_IV[i] ^ 0xa5a5a5a5a5a5a5a5L;
        }
        byte[] name = ("SHA-512/" + t).getBytes(java.nio.charset.StandardCharsets.US_ASCII);
        finish(state, name, name.length, name.length);
        return state;
    }

    private static long readLong(byte[] data, int offset) {
        long value = 0;
        for (int i = 0; i < 8; i++) {
            value = (value << 8) | (data[offset + i] & 0xFF);
        }
        return value;
    }

    /** The first 64 bits of the fractional part of the root of each of the first primes. */
    private static long[] rootFractions(int count, int degree) {
        long[] values = new long[count];
        int found = 0;
        for (int p = 2; found < count; p++) {
            if (BigInteger.valueOf(p).isProbablePrime(20)) {
                // floor(root(p) * 2^64) = floor(root(p * 2^(64 * degree)))
                BigInteger scaled = BigInteger.valueOf(p).shiftLeft(64 * degree);
                values[found++] = integerRoot(scaled, degree).longValue();
            }
        }
        return values;
    }

    /** The integer part of the degree-th root of n, by Newton's method from above. */
    private static BigInteger integerRoot(BigInteger n, int degree) {
        BigInteger k = BigInteger.valueOf(degree);
        BigInteger x = BigInteger.ONE.shiftLeft(n.bitLength() / degree + 1);
        while (true) {
            BigInteger next = x.multiply(k.subtract(BigInteger.ONE)).add(n.divide(x.pow(degree - 1))).divide(k);
            if (next.compareTo(x) >= 0) {
                return x;
            }
            x = next;
        }
    }
}
