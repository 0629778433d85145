/*
 * Tile decoder that turns three-byte pixels into one-byte gray values; dimensions, formats and
 * bounds are handed unchanged to the superclass, and the bounds are cloned first.
 */
package com.spire.pdf.packages;

public class GrayscaleImageFilter extends TileDecoder {
    private static final int CHANNEL_COUNT = 3;
    private static final int BIT_MASK = 31;

    public GrayscaleImageFilter(int width, int height, int tileSize, PixelFormat sourceFormat, Rectangle bounds, PixelFormat targetFormat, int flags) {
        super(width, height, tileSize, sourceFormat, bounds.Clone(), targetFormat, flags);
    }

    // converts BGR pixels to luminance values
    @Override
    public void decodeRow(byte[] src, int srcOffset, int x, int width, int height, byte[] dst, int dstOffset, int dstStride) {
        int row = 0;

        // Each source row starts rowBytes after the previous one, while destination rows advance
        // by dstStride, so the source and destination layouts may differ.
        for(int col = 0; row < height; ++row) {
            int srcIndex = srcOffset + this.rowBytes * row;
            col = 0;

            for(int dstIndex = dstOffset + row * dstStride; col < width; ++dstIndex) {
                byte blue = src[srcIndex++];
                byte green = src[srcIndex++];
                byte red = src[srcIndex++];
                // The Rec. 709 weights sum to 1, which keeps the result within 0..255; the cast
                // truncates, so pure red 255 gives 54.213 and stores 54.
                dst[dstIndex] = (byte)((int)((double)(green & 255) * 0.7152 + 0.2126 * (double)(red & 255) + 0.0722 * (double)(blue & 255)));
                ++col;
            }
        }

    }
}
