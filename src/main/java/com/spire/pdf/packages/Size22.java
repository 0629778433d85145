/*
 * Hashes bytes with Skein. The constructor runs UBI over an optional key and then a configuration
 * block, and saves the chain as the start for every message. update holds one state-sized block
 * and compresses it only when another byte arrives, so the last block is still held when doFinal
 * runs and can carry the final flag. doFinal compresses that block, runs one output UBI per
 * counter from the result, writes the chain bytes and resets to the saved start.
 */
package com.spire.pdf.packages;

/**
 * The Skein hash (version 1.3) with a state of 256, 512 or 1024 bits and an output of any
 * whole number of bytes: Threefish (SizedBufferEngine) in UBI chaining mode over the
 * configuration block, the message and the output counter.
 */
public class Size22 implements BlockCipher {
    /**
     * Block types placed in the top byte of the second tweak word: key, configuration, message and
     * output.
     */
    private static final int TYPE_KEY = 0;
    private static final int TYPE_CONFIG = 4;
    private static final int TYPE_MESSAGE = 48;
    private static final int TYPE_OUTPUT = 63;

    private final int stateBits;
    private final int digestBits;
    private final int words;
    private final SizedBufferEngine threefish;

    /** The chaining value after the configuration block; each message starts from it. */
    private final long[] initialChain;
    private final long[] chain;
    private final byte[] block;
    /**
     * Bytes held in block; it can equal the block length, because a full block waits for the next
     * byte or for doFinal.
     */
    private int blockLength;
    /**
     * Bytes of message compressed so far, used as the tweak position; it includes the block being
     * compressed.
     */
    private long position;
    /**
     * Whether the next compressed block is the first of the message, which sets the first-block
     * tweak flag.
     */
    private boolean first;

    public Size22(int stateBits, int digestBits) {
        this(stateBits, digestBits, null);
    }

    /**
     * Skein keyed with the given bytes (the MAC of the specification, section 2.6): the key is
     * chained in before the configuration block. No key, or an empty one, gives the plain hash.
     */
    public Size22(int stateBits, int digestBits, byte[] key) {
        if (stateBits != 256 && stateBits != 512 && stateBits != 1024) {
            throw new IllegalArgumentException("Skein state must be 256, 512 or 1024 bits: " + stateBits);
        }
        if (digestBits <= 0 || digestBits % 8 != 0) {
            throw new IllegalArgumentException("Skein output must be a positive number of bytes: " + digestBits);
        }
        this.stateBits = stateBits;
        this.digestBits = digestBits;
        this.words = stateBits / 64;
        this.threefish = new SizedBufferEngine(stateBits);
        this.chain = new long[words];
        this.block = new byte[words * 8];

        long[] start = new long[words];
        // The key is chained from an all-zero value and its result replaces start, so the
        // configuration block is keyed by it.
        if (key != null && key.length > 0) {
            chainMessage(start, key, TYPE_KEY);
            start = chain.clone();
        }
        // The configuration sits zero-padded in a full block: four schema bytes, version 1, and at
        // byte 8 the output length in bits; its tweak position is 32.
        byte[] config = new byte[words * 8];
        config[0] = 'S';
        config[1] = 'H';
        config[2] = 'A';
        config[3] = '3';
        config[4] = 1;
        putLong(config, 8, digestBits);
        ubi(start, config, config.length, 32, TYPE_CONFIG, true, true);
        this.initialChain = chain.clone();
        reset();
    }

    /** A copy of the digest, in the same state. */
    public Size22(Size22 other) {
        // The unkeyed call only sizes the arrays; the copied starting chain then overwrites its
        // own, so a keyed digest is copied with its key.
        this(other.stateBits, other.digestBits);
        System.arraycopy(other.initialChain, 0, initialChain, 0, words);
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
        // A full block is compressed only now, when more data follows, so it never carries the
        // final flag.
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
        // Zero-fills the unused tail; with no input this compresses one all-zero block at position
        // 0 with both first and last flags set.
        for (int i = blockLength; i < block.length; i++) {
            block[i] = 0;
        }
        processBlock(true);

        long[] messageChain = chain.clone();
        int length = getDigestSize();
        byte[] counterBlock = new byte[words * 8];
        // One output block per counter until the digest length is covered, e.g. a 64-byte digest
        // with a 32-byte state runs counters 0 and 1.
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

    /** Chains all of the data, block by block, from the given chaining value into the chain. */
    private void chainMessage(long[] from, byte[] data, int type) {
        int blockBytes = words * 8;
        // At least one block, so empty data still gives one zero block; block i sits at position
        // i*blockBytes plus the bytes it holds, e.g. a 20-byte key with 32-byte blocks is one
        // block at position 20.
        int blocks = Math.max(1, (data.length + blockBytes - 1) / blockBytes);
        long[] key = from;
        for (int i = 0; i < blocks; i++) {
            byte[] piece = new byte[blockBytes];
            int length = Math.min(blockBytes, data.length - i * blockBytes);
            System.arraycopy(data, i * blockBytes, piece, 0, Math.max(0, length));
            ubi(key, piece, blockBytes, (long) i * blockBytes + Math.max(0, length), type, i == 0,
                    i == blocks - 1);
            key = chain.clone();
        }
    }

    private void processBlock(boolean last) {
        // The position is advanced first because the tweak counts bytes up to and including this
        // block.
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
        // Type in bits 56 to 61, first-block flag in bit 62, final flag in bit 63.
        long t1 = ((long) type << 56) | (firstBlock ? 1L << 62 : 0) | (lastBlock ? 1L << 63 : 0);
        long[] cipher = threefish.encrypt(key, t0, t1, plain);
        for (int i = 0; i < words; i++) {
            chain[i] = cipher[i] ^ plain[i];
        }
    }

    private static long getLong(byte[] b, int off) {
        // Little-endian: the byte at off is least significant, so 01 00 ... 00 reads as 1.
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
