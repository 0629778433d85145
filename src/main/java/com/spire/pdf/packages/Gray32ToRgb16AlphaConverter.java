/*
 * Each pixel's blue, green and red bytes are read, the fourth is skipped, and the three are packed
 * with Gray16ToIndexedConverter.pack555, so the 5-bit rounding matches the 24-bit converter; the
 * 16-bit result goes out low byte first.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit BGRA pixels to 16-bit 5-5-5 RGB ones (low byte first); the alpha is dropped.
 */
public class Gray32ToRgb16AlphaConverter extends TileDecoder {

    public Gray32ToRgb16AlphaConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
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
                int pixel = Gray16ToIndexedConverter.pack555(red, green, blue);
                // Low byte first: red 255, green 0, blue 255 packs to 0x7C1F, which is written as
                // 0x1F, then 0x7C.
                dst[d++] = (byte) (pixel & 0xFF);
                dst[d++] = (byte) ((pixel >> 8) & 0xFF);
            }
        }
    }
}
