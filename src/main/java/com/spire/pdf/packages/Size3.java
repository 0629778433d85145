package com.spire.pdf.packages;

/**
 * SipHash-c-d (Aumasson and Bernstein, 2012): a MAC of 64 bits under a key of 128 bits,
 * with c compression rounds for each 8-byte word of the message and d finalisation rounds.
 * SipHash-2-4 is the default.
 */
public class Size3 implements MacAlgorithm {
    private final int compressionRounds;
    private final int finalizationRounds;

    private long k0;
    private long k1;
    private long v0;
    private long v1;
    private long v2;
    private long v3;

    // the message word being filled, its byte count, and the count of whole words taken
    private long word;
    private int wordBytes;
    private int wordCount;

    public Size3() {
        this(2, 4);
    }

    public Size3(int compressionRounds, int finalizationRounds) {
        this.compressionRounds = compressionRounds;
        this.finalizationRounds = finalizationRounds;
    }

    @Override
    public String getAlgorithmName() {
        return "SipHash-" + compressionRounds + "-" + finalizationRounds;
    }

    @Override
    public void init(CipherParameters2 params) {
        if (!(params instanceof KeyParameter)) {
            throw new IllegalArgumentException("SipHash needs a key parameter");
        }
        byte[] key = ((KeyParameter) params).getKey();
        if (key.length != 16) {
            throw new IllegalArgumentException("SipHash needs a key of 128 bits");
        }
        k0 = littleEndian(key, 0);
        k1 = littleEndian(key, 8);
        reset();
    }

    @Override
    public int getMacSize() {
        return 8;
    }

    @Override
    public void update(byte input) {
        word = (word >>> 8) | ((input & 0xFFL) << 56);
        if (++wordBytes == 8) {
            processWord(word);
            wordBytes = 0;
        }
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int outputOffset) {
        long result = doFinal();
        for (int i = 0; i < 8; i++) {
            output[outputOffset + i] = (byte) (result >>> (8 * i));
        }
        return 8;
    }

    /** Finishes the MAC and returns it as a number (its bytes little-endian). */
    public long doFinal() {
        // the last word holds the remaining bytes and, in its top byte, the message length
        long last = wordBytes == 0 ? 0 : word >>> (8 * (8 - wordBytes));
        last |= ((((long) wordCount << 3) + wordBytes) & 0xFFL) << 56;
        processWord(last);
        v2 ^= 0xFFL;
        rounds(finalizationRounds);
        long result = v0 ^ v1 ^ v2 ^ v3;
        reset();
        return result;
    }

    @Override
    public void reset() {
        v0 = k0 ^ 0x736f6d6570736575L;
        v1 = k1 ^ 0x646f72616e646f6dL;
        v2 = k0 ^ 0x6c7967656e657261L;
        v3 = k1 ^ 0x7465646279746573L;
        word = 0;
        wordBytes = 0;
        wordCount = 0;
    }

    private void processWord(long m) {
        wordCount++;
        v3 ^= m;
        rounds(compressionRounds);
        v0 ^= m;
    }

    private void rounds(int n) {
        for (int i = 0; i < n; i++) {
            v0 += v1;
            v2 += v3;
            v1 = Long.rotateLeft(v1, 13);
            v3 = Long.rotateLeft(v3, 16);
            v1 ^= v0;
            v3 ^= v2;
            v0 = Long.rotateLeft(v0, 32);
            v2 += v1;
            v0 += v3;
            v1 = Long.rotateLeft(v1, 17);
            v3 = Long.rotateLeft(v3, 21);
            v1 ^= v2;
            v3 ^= v0;
            v2 = Long.rotateLeft(v2, 32);
        }
    }

    private static long littleEndian(byte[] b, int off) {
        long r = 0;
        for (int i = 7; i >= 0; i--) {
            r = (r << 8) | (b[off + i] & 0xFFL);
        }
        return r;
    }
}
