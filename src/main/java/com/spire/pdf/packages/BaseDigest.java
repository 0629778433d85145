package com.spire.pdf.packages;

/**
 * The common part of the MD4-family digests: bytes are gathered into 32-bit
 * words that the subclass takes one at a time; at the end the message is
 * padded with a one bit and zeros, and its length in bits is added.
 */
public abstract class BaseDigest implements BlockCipher {

    private static final int BYTE_LENGTH = 64;

    private final byte[] wordBuffer = new byte[4];
    private int wordBufferOffset;
    private long byteCount;

    protected BaseDigest() {
        wordBufferOffset = 0;
    }

    protected BaseDigest(BaseDigest other) {
        copyBaseState(other);
    }

    /** Restores the state that encodeBaseState wrote at the start of the encoded form. */
    protected BaseDigest(byte[] encoded) {
        System.arraycopy(encoded, 0, wordBuffer, 0, wordBuffer.length);
        wordBufferOffset = Pack.bigEndianToInt(encoded, 4);
        byteCount = ((long) Pack.bigEndianToInt(encoded, 8) << 32) | (Pack.bigEndianToInt(encoded, 12) & 0xffffffffL);
    }

    protected void copyBaseState(BaseDigest other) {
        System.arraycopy(other.wordBuffer, 0, wordBuffer, 0, other.wordBuffer.length);
        wordBufferOffset = other.wordBufferOffset;
        byteCount = other.byteCount;
    }

    /** Writes the gathered bytes and the count into the first 16 bytes of the state. */
    protected void encodeBaseState(byte[] state) {
        System.arraycopy(wordBuffer, 0, state, 0, wordBufferOffset);
        Pack.intToBigEndian(wordBufferOffset, state, 4);
        Pack.writeLong(byteCount, state, 8);
    }

    @Override
    public void update(byte input) {
        wordBuffer[wordBufferOffset++] = input;
        if (wordBufferOffset == wordBuffer.length) {
            processWord(wordBuffer, 0);
            wordBufferOffset = 0;
        }
        byteCount++;
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        length = Math.max(0, length);
        int i = 0;
        // fill the current word
        while (wordBufferOffset != 0 && i < length) {
            update(input[offset + i++]);
        }
        // whole words
        while (length - i >= wordBuffer.length) {
            processWord(input, offset + i);
            i += wordBuffer.length;
            byteCount += wordBuffer.length;
        }
        // what is left
        while (i < length) {
            update(input[offset + i++]);
        }
    }

    /** Pads the message and adds its length; the subclass then reads its result. */
    public void finish() {
        long bitLength = byteCount << 3;
        update((byte) 128);
        while (wordBufferOffset != 0) {
            update((byte) 0);
        }
        addLength(bitLength);
        processBlock();
    }

    @Override
    public void reset() {
        byteCount = 0;
        wordBufferOffset = 0;
        for (int i = 0; i < wordBuffer.length; i++) {
            wordBuffer[i] = 0;
        }
    }

    @Override
    public int getByteLength() {
        return BYTE_LENGTH;
    }

    public abstract void processWord(byte[] in, int inOff);

    public abstract void addLength(long bitLength);

    public abstract void processBlock();

    /** The whole state, to be handed back to the subclass's byte[] constructor. */
    public abstract byte[] encodeState();

    /** A digest in the same state as this one. */
    public abstract ChainLink copy();

    /** Takes over the state of another digest of the same kind. */
    public abstract void restoreFrom(ChainLink other);
}
