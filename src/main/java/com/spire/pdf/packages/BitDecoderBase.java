package com.spire.pdf.packages;

/**
 * Base of the decoders that expand rows of packed samples into a byte a sample: the raw sample
 * values, or the samples scaled to the range of a byte.
 */
public abstract class BitDecoderBase {
    protected final int width;
    protected final int height;
    /** Whether the samples are kept as they are rather than scaled to 0-255. */
    protected final boolean rawValues;

    protected BitDecoderBase(int width, int height, boolean rawValues) {
        this.width = width;
        this.height = height;
        this.rawValues = rawValues;
    }

    /** The samples of the rows, a byte each. */
    public abstract byte[] expandNibbles(byte[] input);
}
