package com.spire.pdf.packages;

/**
 * A message digest: bytes are added to it, and doFinal writes the digest of all that was added
 * and resets it. Implementations give each operation under one of the names of its group below;
 * each name hands on to the next of its group, round to the first, so that a call under any name
 * reaches the one that the implementation gives.
 */
public interface BlockCipher extends Digest3 {
    default String getAlgorithmName() {
        return getLabel();
    }

    default String getLabel() {
        return getName();
    }

    default String getName() {
        return describe();
    }

    default String describe() {
        return getAlgorithmName();
    }

    /** The name, as a digest gives it to whom it signs for. */
    @Override
    default String getIdentifier() {
        return getAlgorithmName();
    }

    /**
     * The length of the digest in bytes.
     */
    default int getDigestSize() {
        return size();
    }

    default int size() {
        return getOutputSize();
    }

    default int getOutputSize() {
        return getBlockSize();
    }

    default int getBlockSize() {
        return getDigestLength();
    }

    default int getDigestLength() {
        return getMacSize();
    }

    default int getMacSize() {
        return getDigestSize();
    }

    /** The length of the digest in bytes, as the SSL MAC and key salts ask for it. */
    default int getCode() {
        return getDigestSize();
    }

    default int getLength() {
        return getDigestSize();
    }

    /**
     * The length in bytes of the blocks the digest takes in (what HMAC pads its
     * key to): 64 for digests of up to 32 bytes, 128 for longer ones, unless the
     * implementation gives its own.
     */
    default int getByteLength() {
        return getDigestSize() <= 32 ? 64 : 128;
    }

    default void update(byte input) {
        updateByte(input);
    }

    default void updateByte(byte input) {
        writeByte(input);
    }

    default void writeByte(byte input) {
        update(input);
    }

    default void update(byte[] input, int offset, int length) {
        updateBytes(input, offset, length);
    }

    default void updateBytes(byte[] input, int offset, int length) {
        writeBytes(input, offset, length);
    }

    default void writeBytes(byte[] input, int offset, int length) {
        processBytes(input, offset, length);
    }

    default void processBytes(byte[] input, int offset, int length) {
        update(input, offset, length);
    }

    /**
     * Writes the digest into the output at the offset, resets, and returns the digest's length.
     */
    default int doFinal(byte[] output, int offset) {
        return copyAndReset(output, offset);
    }

    default int copyAndReset(byte[] output, int offset) {
        return process(output, offset);
    }

    default int process(byte[] output, int offset) {
        return processBlock(output, offset);
    }

    default int processBlock(byte[] output, int offset) {
        return copyTo(output, offset);
    }

    default int copyTo(byte[] output, int offset) {
        return doFinal(output, offset);
    }

    void reset();

    /**
     * Drops what was added, as reset does.
     */
    default void flush() {
        reset();
    }
}
