/*
 * Each pixel's four bytes are read as blue, green, red and alpha, the alpha is skipped, and the
 * three colours are weighted into one grey byte, so four source bytes become one.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit BGRA pixels to 8-bit grey (Rec. 709 luminance); the alpha is dropped.
 */
public class Gray32ToGrayConverter extends TileDecoder {

    public Gray32ToGrayConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    private static byte luminance(int red, int green, int blue) {
        // The weighted sum is truncated, not rounded: pure red 255 gives 54.21, written as 54, and
        // pure green 255 gives 182.38, written as 182.
        return (byte) (int) (0.2126 * red + 0.7152 * green + 0.0722 * blue);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                int blue = src[s++] & 0xFF;
                int green = src[s++] & 0xFF;
                int red = src[s++] & 0xFF;
                s++; // alpha
                dst[d++] = luminance(red, green, blue);
            }
        }
    }
}
