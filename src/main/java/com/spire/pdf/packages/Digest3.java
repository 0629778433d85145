package com.spire.pdf.packages;

/**
 * A message digest that signers, ciphers and codecs feed in pieces: a {@link HashDigest}
 * that also takes single bytes and names its algorithm.
 */
public interface Digest3 extends HashDigest {

    /** The name of the digest algorithm. */
    String getIdentifier();

    void update(byte input);

    /** The same as {@link #getDigestSize()}. */
    default int getDigestLength() {
        return getDigestSize();
    }

    /** The same as {@link #update(byte[], int, int)}. */
    default void updateBytes(byte[] input, int offset, int length) {
        update(input, offset, length);
    }
}
