package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of 8-bit red, green and blue samples premultiplied by the 8-bit alpha that
 * follows them (associated alpha) into ARGB values with the colour taken back out of the alpha.
 */
public class RgbaDecoder extends RasterDecoder {
    public final int bytesPerSample;

    public RgbaDecoder(int bitsPerSample, int padding, int sampleCount, Rectangle bounds) {
        super(bitsPerSample, padding, sampleCount, bounds.Clone());
        bytesPerSample = bitsPerSample / 8;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int actualBits, int count) {
        for (int i = 0; i < count; ++i) {
            int alpha = source[sourceIndex + 3] & 0xff;
            dest[destIndex[0]++] = (alpha << 24)
                    | (unpremultiply(source[sourceIndex] & 0xff, alpha) << 16)
                    | (unpremultiply(source[sourceIndex + 1] & 0xff, alpha) << 8)
                    | unpremultiply(source[sourceIndex + 2] & 0xff, alpha);
            sourceIndex += bytesPerSample;
        }
    }

    private static int unpremultiply(int component, int alpha) {
        return alpha == 0 ? 0 : Math.min(255, component * 255 / alpha);
    }
}
