package com.spire.pdf.packages;

/**
 * The Skein hash (version 1.3) with a state of 256, 512 or 1024 bits and an output of any
 * whole number of bytes: Threefish in UBI chaining mode over the configuration block, the
 * message and the output counter.
 */
public class Size22 implements BlockCipher {
    private static final long KEY_SCHEDULE_PARITY = 0x1BD11BDAA9FC1A22L;

    private static final int TYPE_CONFIG = 4;
    private static final int TYPE_MESSAGE = 48;
    private static final int TYPE_OUTPUT = 63;

    private static final int[][] ROTATIONS_4 = {
            {14, 16}, {52, 57}, {23, 40}, {5, 37}, {25, 33}, {46, 12}, {58, 22}, {32, 32}};
    private static final int[][] ROTATIONS_8 = {
            {46, 36, 19, 37}, {33, 27, 14, 42}, {17, 49, 36, 39}, {44, 9, 54, 56},
            {39, 30, 34, 24}, {13, 50, 10, 17}, {25, 29, 39, 43}, {8, 35, 56, 22}};
    private static final int[][] ROTATIONS_16 = {
            {24, 13, 8, 47, 8, 17, 22, 37}, {38, 19, 10, 55, 49, 18, 23, 52},
            {33, 4, 51, 13, 34, 41, 59, 17}, {5, 20, 48, 41, 47, 28, 16, 25},
            {41, 9, 37, 31, 12, 47, 44, 30}, {16, 34, 56, 51, 4, 53, 42, 41},
            {31, 44, 47, 46, 19, 42, 44, 25}, {9, 48, 35, 52, 23, 31, 37, 20}};
    private static final int[] PERMUTATION_4 = {0, 3, 2, 1};
    private static final int[] PERMUTATION_8 = {2, 1, 4, 7, 6, 5, 0, 3};
    private static final int[] PERMUTATION_16 = {0, 9, 2, 13, 6, 11, 4, 15, 10, 7, 12, 3, 14, 5, 8, 1};

    private final int stateBits;
    private final int digestBits;
    private final int words;
    private final int rounds;
    private final int[][] rotations;
    private final int[] permutation;

    /** The chaining value after the configuration block; each message starts from it. */
    private final long[] initialChain;
    private final long[] chain;
    private final byte[] block;
    private int blockLength;
    private long position;
    private boolean first;

    public Size22(int stateBits, int digestBits) {
        if (stateBits != 256 && stateBits != 512 && stateBits != 1024) {
            throw new IllegalArgumentException("Skein state must be 256, 512 or 1024 bits: " + stateBits);
        }
        if (digestBits <= 0 || digestBits % 8 != 0) {
            throw new IllegalArgumentException("Skein output must be a positive number of bytes: " + digestBits);
        }
        this.stateBits = stateBits;
        this.digestBits = digestBits;
        this.words = stateBits / 64;
        this.rounds = words == 16 ? 80 : 72;
        this.rotations = words == 4 ? ROTATIONS_4 : (words == 8 ? ROTATIONS_8 : ROTATIONS_16);
        this.permutation = words == 4 ? PERMUTATION_4 : (words == 8 ? PERMUTATION_8 : PERMUTATION_16);
        this.chain = new long[words];
        this.block = new byte[words * 8];

        byte[] config = new byte[words * 8];
        config[0] = 'S';
        config[1] = 'H';
        config[2] = 'A';
        config[3] = '3';
        config[4] = 1;
        putLong(config, 8, digestBits);
        ubi(new long[words], config, config.length, 32, TYPE_CONFIG, true, true);
        this.initialChain = chain.clone();
        reset();
    }

    /** A copy of the digest, in the same state. */
    public Size22(Size22 other) {
        this(other.stateBits, other.digestBits);
        System.arraycopy(other.chain, 0, chain, 0, words);
        System.arraycopy(other.block, 0, block, 0, block.length);
        blockLength = other.blockLength;
        position = other.position;
        first = other.first;
    }

    @Override
    public String getAlgorithmName() {
        return "Skein-" + stateBits + "-" + digestBits;
    }

    @Override
    public int getDigestSize() {
        return digestBits / 8;
    }

    @Override
    public int getByteLength() {
        return words * 8;
    }

    @Override
    public void update(byte input) {
        if (blockLength == block.length) {
            processBlock(false);
        }
        block[blockLength++] = input;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        for (int i = 0; i < length; i++) {
            update(input[offset + i]);
        }
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        for (int i = blockLength; i < block.length; i++) {
            block[i] = 0;
        }
        processBlock(true);

        long[] messageChain = chain.clone();
        int length = getDigestSize();
        byte[] counterBlock = new byte[words * 8];
        for (long counter = 0; counter * block.length < length; counter++) {
            putLong(counterBlock, 0, counter);
            ubi(messageChain, counterBlock, counterBlock.length, 8, TYPE_OUTPUT, true, true);
            int done = (int) (counter * block.length);
            for (int i = 0; i < block.length && done + i < length; i++) {
                output[offset + done + i] = (byte) (chain[i / 8] >>> (8 * (i % 8)));
            }
        }
        reset();
        return length;
    }

    @Override
    public void reset() {
        System.arraycopy(initialChain, 0, chain, 0, words);
        blockLength = 0;
        position = 0;
        first = true;
    }

    private void processBlock(boolean last) {
        position += blockLength;
        ubi(chain.clone(), block, block.length, position, TYPE_MESSAGE, first, last);
        first = false;
        blockLength = 0;
    }

    /** One UBI step: the chain becomes Threefish(key, tweak, block) XOR block. */
    private void ubi(long[] key, byte[] data, int length, long bytesDone, int type, boolean firstBlock,
                     boolean lastBlock) {
        long[] plain = new long[words];
        for (int i = 0; i < words; i++) {
            plain[i] = getLong(data, i * 8);
        }
        long t0 = bytesDone;
        long t1 = ((long) type << 56) | (firstBlock ? 1L << 62 : 0) | (lastBlock ? 1L << 63 : 0);
        long[] cipher = threefish(key, t0, t1, plain);
        for (int i = 0; i < words; i++) {
            chain[i] = cipher[i] ^ plain[i];
        }
    }

    private long[] threefish(long[] key, long t0, long t1, long[] plain) {
        long[] k = new long[words + 1];
        long parity = KEY_SCHEDULE_PARITY;
        for (int i = 0; i < words; i++) {
            k[i] = key[i];
            parity ^= key[i];
        }
        k[words] = parity;
        long[] t = {t0, t1, t0 ^ t1};

        long[] v = plain.clone();
        long[] next = new long[words];
        for (int d = 0; d < rounds; d++) {
            if (d % 4 == 0) {
                injectSubkey(v, k, t, d / 4);
            }
            int[] r = rotations[d % 8];
            for (int j = 0; j < words / 2; j++) {
                long x0 = v[2 * j];
                long x1 = v[2 * j + 1];
                long y0 = x0 + x1;
                v[2 * j] = y0;
                v[2 * j + 1] = Long.rotateLeft(x1, r[j]) ^ y0;
            }
            for (int i = 0; i < words; i++) {
                next[i] = v[permutation[i]];
            }
            System.arraycopy(next, 0, v, 0, words);
        }
        injectSubkey(v, k, t, rounds / 4);
        return v;
    }

    private void injectSubkey(long[] v, long[] k, long[] t, int s) {
        for (int i = 0; i < words; i++) {
            v[i] += k[(s + i) % (words + 1)];
        }
        v[words - 3] += t[s % 3];
        v[words - 2] += t[(s + 1) % 3];
        v[words - 1] += s;
    }

    private static long getLong(byte[] b, int off) {
        long r = 0;
        for (int i = 7; i >= 0; i--) {
            r = (r << 8) | (b[off + i] & 0xFFL);
        }
        return r;
    }

    private static void putLong(byte[] b, int off, long value) {
        for (int i = 0; i < 8; i++) {
            b[off + i] = (byte) (value >>> (8 * i));
        }
    }
}
