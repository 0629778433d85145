package com.spire.pdf.packages;

/**
 * Reads TIFF pixels of 8-bit red, green, blue and unassociated alpha samples stored with
 * horizontal differencing (predictor 2): each sample is added to the same sample of the pixel
 * before it in the row.
 */
public class DeltaRgb32Decoder extends RasterDecoder {
    private byte red, green, blue, alpha;

    public DeltaRgb32Decoder(int bitsPerPixel, int width, int height, Rectangle bounds) {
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
            dest[destIndex[0]++] = ((alpha & 0xff) << 24) | ((red & 0xff) << 16) | ((green & 0xff) << 8) | (blue & 0xff);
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
}
