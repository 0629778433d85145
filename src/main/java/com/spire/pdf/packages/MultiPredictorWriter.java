package com.spire.pdf.packages;

/**
 * Packs rows of ARGB pixels as four or more 8-bit samples each (red, green, blue, alpha, then any
 * extra samples, written as zero) with the horizontal differencing predictor: each sample is
 * stored as its difference from the same sample of the pixel before it in the row.
 */
public class MultiPredictorWriter extends CodedBlockBase {
    private final int samplesPerPixel;

    public MultiPredictorWriter(int width, int height, int bitsPerPixel, int samplesPerPixel) {
        super(width, height, bitsPerPixel);
        this.samplesPerPixel = samplesPerPixel;
    }

    @Override
    public void unpackChunk(int[] src, int offset, int count) {
        for (int i = 0; i < count; i++) {
            int argb = src[offset++];
            byte r = (byte) ((argb >> 16) & 255);
            byte g = (byte) ((argb >> 8) & 255);
            byte b = (byte) (argb & 255);
            byte a = (byte) ((argb >> 24) & 255);

            buffer[byteOffset] = (byte) ((r & 255) - (tag2 & 255));
            buffer[byteOffset + 1] = (byte) ((g & 255) - (tag4 & 255));
            buffer[byteOffset + 2] = (byte) ((b & 255) - (tag3 & 255));
            buffer[byteOffset + 3] = (byte) ((a & 255) - (tag1 & 255));
            for (int extra = 4; extra < samplesPerPixel; extra++) {
                buffer[byteOffset + extra] = 0;
            }
            byteOffset += samplesPerPixel;

            tag2 = r;
            tag4 = g;
            tag3 = b;
            tag1 = a;
        }
        resetTags(count);
    }
}
