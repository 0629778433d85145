package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of 8-bit red, green and blue samples premultiplied by the 8-bit alpha that
 * follows them (associated alpha), stored with horizontal differencing (predictor 2): each sample
 * is added to the same sample of the pixel before it in the row. The colour is taken back out of
 * the alpha.
 */
public class DeltaRgbaDecoder extends RasterDecoder {
    private byte red, green, blue, alpha;

    public DeltaRgbaDecoder(int bitsPerPixel, int width, int height, Rectangle bounds) {
        super(bitsPerPixel, width, height, bounds.Clone());
    }

    @Override
    public void reset() {
        red = green = blue = alpha = 0;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destIndex, byte[] source, int sourceIndex, int bitOffset, int count) {
        for (int i = 0; i < count; ++i) {
            add(source, sourceIndex);
            int a = alpha & 0xff;
            dest[destIndex[0]++] = (a << 24)
                    | (unpremultiply(red & 0xff, a) << 16)
                    | (unpremultiply(green & 0xff, a) << 8)
                    | unpremultiply(blue & 0xff, a);
            sourceIndex += stride;
        }
    }

    @Override
    public void skipPixels(byte[] source, int sourceIndex, int bitOffset, int count) {
        for (int i = 0; i < count; ++i) {
            add(source, sourceIndex);
            sourceIndex += stride;
        }
    }

    private void add(byte[] source, int sourceIndex) {
        red = (byte) (red + source[sourceIndex]);
        green = (byte) (green + source[sourceIndex + 1]);
        blue = (byte) (blue + source[sourceIndex + 2]);
        alpha = (byte) (alpha + source[sourceIndex + 3]);
    }

    private static int unpremultiply(int component, int alpha) {
        return alpha == 0 ? 0 : Math.min(255, component * 255 / alpha);
    }
}
