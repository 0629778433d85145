package com.spire.pdf.packages;

/**
 * A digest cut short: the first bytes of the digest of another one. It adds its input to the
 * other digest and, at the end, gives the leading bytes of that digest.
 */
public class ShortenedDigest implements BlockCipher {

    private final BlockCipher base;
    private final int length;

    /**
     * @param base the digest whose output is cut short
     * @param length the number of leading bytes kept; at most the other digest's size
     */
    public ShortenedDigest(BlockCipher base, int length) {
        if (base == null) {
            throw new IllegalArgumentException("base digest cannot be null");
        }
        if (length > base.getDigestSize()) {
            throw new IllegalArgumentException("length " + length + " is larger than the base digest's size");
        }
        this.base = base;
        this.length = length;
    }

    @Override
    public String getAlgorithmName() {
        return base.getAlgorithmName() + "(" + length * 8 + ")";
    }

    @Override
    public int getDigestSize() {
        return length;
    }

    @Override
    public int getByteLength() {
        return base.getByteLength();
    }

    @Override
    public void update(byte input) {
        base.update(input);
    }

    @Override
    public void update(byte[] input, int offset, int len) {
        base.update(input, offset, len);
    }

    @Override
    public int doFinal(byte[] output, int offset) {
        byte[] full = new byte[base.getDigestSize()];
        base.doFinal(full, 0);
        System.arraycopy(full, 0, output, offset, length);
        return length;
    }

    @Override
    public void reset() {
        base.reset();
    }
}
