package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of 8-bit red, green and blue samples premultiplied by the 8-bit alpha that
 * follows them (associated alpha), stored with horizontal differencing (predictor 2): each sample
 * is added to the same sample of the pixel before it in the row. The colour is taken back out of
 * the alpha.
 */
public class DeltaRgbaDecoder extends DeltaRgb32Decoder {

    public DeltaRgbaDecoder(int bitsPerPixel, int width, int height, Rectangle bounds) {
        super(bitsPerPixel, width, height, bounds);
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int bitOffset, int count) {
        int start = destIndex[0];
        super.unpackPixels(dest, destIndex, source, sourceIndex, bitOffset, count);
        for (int i = start; i < destIndex[0]; ++i) {
            int a = dest[i] >>> 24;
            dest[i] = (a << 24)
                    | (unpremultiply(dest[i] >> 16 & 0xff, a) << 16)
                    | (unpremultiply(dest[i] >> 8 & 0xff, a) << 8)
                    | unpremultiply(dest[i] & 0xff, a);
        }
    }

    private static int unpremultiply(int component, int alpha) {
        return alpha == 0 ? 0 : Math.min(255, component * 255 / alpha);
    }
}
