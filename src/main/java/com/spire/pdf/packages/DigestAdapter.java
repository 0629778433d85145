package com.spire.pdf.packages;

import java.io.ByteArrayOutputStream;

/**
 * The "null" digest of raw signatures: it does not hash, it gathers the bytes
 * it is fed and hands them back unchanged as the digest, so that a signer is
 * given a hash the caller computed beforehand.
 */
public class DigestAdapter implements Digest3 {
    private final ByteArrayOutputStream data = new ByteArrayOutputStream();

    @Override
    public String getIdentifier() {
        return "NULL";
    }

    /** The number of bytes gathered so far, which is the length of the digest to come. */
    @Override
    public int getDigestSize() {
        return this.data.size();
    }

    @Override
    public void update(byte input) {
        this.data.write(input);
    }

    @Override
    public void update(byte[] input, int offset, int length) {
        this.data.write(input, offset, length);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] bytes = this.data.toByteArray();
        System.arraycopy(bytes, 0, output, offset, bytes.length);
        reset();
        return bytes.length;
    }

    @Override
    public void reset() {
        this.data.reset();
    }
}
