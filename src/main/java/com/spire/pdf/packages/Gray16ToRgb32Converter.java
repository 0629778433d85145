/*
 * Each pixel is two source bytes read as a little-endian value, split into three 5-bit fields,
 * each widened back to 8 bits by expand, and written as four bytes with alpha last; the order of
 * red and blue is chosen once per call from the target format.
 */
package com.spire.pdf.packages;

/**
 * Converts 16-bit 5-5-5 RGB pixels (low byte first; blue in bits 0-4, green 5-9, red 10-14) to
 * 32-bit opaque ones: RGBA when the target format is of variant 2, BGRA otherwise.
 */
public class Gray16ToRgb32Converter extends TileDecoder {

    public Gray16ToRgb32Converter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    private static byte expand(int fiveBits) {
        // Multiplies by 255/31 and rounds, so 0 stays 0, 31 becomes 255 and 16 becomes 131.6 +
        // 0.5, truncated to 132.
        return (byte) (int) (8.225806451612904 * fiveBits + 0.5);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        boolean rgbOrder = this.targetFormat.getVariant() == 2;
        for (int y = 0; y < height; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                // Low byte first: the bytes 0x1F, 0x7C give 0x7C1F, which is red 31, green 0, blue
                // 31.
                int value = (src[s] & 0xFF) | (src[s + 1] & 0xFF) << 8;
                s += 2;
                byte blue = expand(value & 0x1F);
                byte green = expand((value >> 5) & 0x1F);
                byte red = expand((value >> 10) & 0x1F);
                dst[d++] = rgbOrder ? red : blue;
                dst[d++] = green;
                dst[d++] = rgbOrder ? blue : red;
                dst[d++] = (byte) 0xFF;
            }
        }
    }
}
