package com.spire.pdf.packages;

import java.math.BigInteger;
import java.util.Arrays;

/**
 * The frame of the Merkle-Damgard message digests (SHA-2, RIPEMD): input is gathered into blocks,
 * each block is folded into the chaining words, and the last block is padded with a one bit, zeros
 * and the message length in bits, in the digest's byte order. The state (chaining words, pending
 * bytes and length) can be written out and a digest made again from it.
 */
public abstract class DefaultDigestBase implements BlockCipher, Digest3 {

    /** The chaining words; each holds wordBytes bytes. */
    protected final long[] h;
    private final int wordBytes;
    private final boolean littleEndian;
    private final byte[] buffer;
    private int bufferOffset;
    private long byteCount;

    protected DefaultDigestBase(int blockSize, int wordBytes) {
        this(blockSize, 8, wordBytes, false);
    }

    protected DefaultDigestBase(int blockSize, int wordCount, int wordBytes, boolean littleEndian) {
        this.h = new long[wordCount];
        this.wordBytes = wordBytes;
        this.littleEndian = littleEndian;
        this.buffer = new byte[blockSize];
    }

    /** The length of the digest in bytes. */
    @Override
    public abstract int getDigestSize();

    /** Folds one block into the chaining words. */
    protected abstract void compress(byte[] block, int offset);

    /** Sets the chaining words to the digest's initial values. */
    protected abstract void initialize();

    /** Takes the state of another digest of the same kind. */
    protected void copyFrom(DefaultDigestBase other) {
        System.arraycopy(other.h, 0, h, 0, h.length);
        System.arraycopy(other.buffer, 0, buffer, 0, buffer.length);
        bufferOffset = other.bufferOffset;
        byteCount = other.byteCount;
    }

    /** The state as written by {@link #copy()}. */
    protected void restore(byte[] state) {
        int pos = 0;
        for (int i = 0; i < h.length; i++) {
            h[i] = readLong(state, pos, wordBytes);
            pos += wordBytes;
        }
        byteCount = readLong(state, pos, 8);
        pos += 8;
        bufferOffset = (int) readLong(state, pos, 4);
        pos += 4;
        System.arraycopy(state, pos, buffer, 0, buffer.length);
    }

    /** The state: the chaining words, the length so far, the pending bytes. */
    public byte[] copy() {
        byte[] state = new byte[h.length * wordBytes + 12 + buffer.length];
        int pos = 0;
        for (long word : h) {
            writeLong(word, state, pos, wordBytes);
            pos += wordBytes;
        }
        writeLong(byteCount, state, pos, 8);
        pos += 8;
        writeLong(bufferOffset, state, pos, 4);
        pos += 4;
        System.arraycopy(buffer, 0, state, pos, buffer.length);
        return state;
    }

    private static long readLong(byte[] in, int offset, int count) {
        long value = 0;
        for (int i = 0; i < count; i++) {
            value = (value << 8) | (in[offset + i] & 0xFF);
        }
        return value;
    }

    private static void writeLong(long value, byte[] out, int offset, int count) {
        for (int i = count - 1; i >= 0; i--) {
            out[offset + i] = (byte) value;
            value >>>= 8;
        }
    }

    @Override
    public void update(byte input) {
        buffer[bufferOffset++] = input;
        byteCount++;
        if (bufferOffset == buffer.length) {
            compress(buffer, 0);
            bufferOffset = 0;
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public void updateBytes(byte[] input, int offset, int length) {
        update(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        long bitLength = byteCount << 3;
        int lengthBytes = buffer.length / 8;
        update((byte) 0x80);
        while (bufferOffset != buffer.length - lengthBytes) {
            update((byte) 0);
        }
        for (int i = 0; i < lengthBytes; i++) {
            int shift = littleEndian ? i : lengthBytes - 1 - i;
            update(shift >= 8 ? 0 : (byte) (bitLength >>> (8 * shift)));
        }
        int size = getDigestSize();
        byte[] digest = new byte[h.length * wordBytes];
        for (int i = 0; i < h.length; i++) {
            long word = h[i];
            for (int j = 0; j < wordBytes; j++) {
                int shift = littleEndian ? j : wordBytes - 1 - j;
                digest[i * wordBytes + j] = (byte) (word >>> (8 * shift));
            }
        }
        System.arraycopy(digest, 0, output, offset, size);
        reset();
        return size;
    }

    @Override
    public void reset() {
        Arrays.fill(buffer, (byte) 0);
        bufferOffset = 0;
        byteCount = 0;
        initialize();
    }

    @Override
    public String getIdentifier() {
        return getAlgorithmName();
    }

    @Override
    public int getDigestLength() {
        return getDigestSize();
    }

    @Override
    public int getByteLength() {
        return buffer.length;
    }

    /** The integer part of the cube root of n. */
    protected static BigInteger cubeRoot(BigInteger n) {
        BigInteger x = BigInteger.ONE.shiftLeft(n.bitLength() / 3 + 1);
        while (true) {
            BigInteger y = x.shiftLeft(1).add(n.divide(x.multiply(x))).divide(BigInteger.valueOf(3));
            if (y.compareTo(x) >= 0) {
                return x;
            }
            x = y;
        }
    }

    /** The first primes, whose roots the SHA-2 constants are the fractional bits of. */
    protected static int[] primes(int count) {
        int[] primes = new int[count];
        int found = 0;
        for (int candidate = 2; found < count; candidate++) {
            boolean prime = true;
            for (int i = 0; i < found && primes[i] * primes[i] <= candidate; i++) {
                if (candidate % primes[i] == 0) {
                    prime = false;
                    break;
                }
            }
            if (prime) {
                primes[found++] = candidate;
            }
        }
        return primes;
    }
}
