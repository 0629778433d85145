package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of 8-bit red, green and blue samples (and any samples after them, skipped)
 * into opaque ARGB values.
 */
public class RgbDecoder extends RasterDecoder {
    public final int bytesPerSample;

    public RgbDecoder(int bitsPerSample, int padding, int sampleCount, Rectangle bounds) {
        super(bitsPerSample, padding, sampleCount, bounds.Clone());
        bytesPerSample = bitsPerSample / 8;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int actualBits, int count) {
        for (int i = 0; i < count; ++i) {
            dest[destIndex[0]++] = 0xff000000
                    | ((source[sourceIndex] & 0xff) << 16)
                    | ((source[sourceIndex + 1] & 0xff) << 8)
                    | (source[sourceIndex + 2] & 0xff);
            sourceIndex += bytesPerSample;
        }
    }
}
