package com.spire.pdf.packages;

/**
 * A message digest fed in pieces: update adds bytes, doFinal writes the
 * digest and starts over, reset starts over without a digest.
 */
public interface HashDigest {

    int getDigestSize();

    void update(byte[] input, int offset, int length);

    /** Writes the digest at the offset; returns its length. */
    int doFinal(byte[] output, int offset);

    void reset();
}
