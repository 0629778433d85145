/*
 * Each pixel's three bytes are copied in the same blue, green, red order and a fourth byte of 0xFF
 * is added, so rows grow from three to four bytes per pixel.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit BGR pixels to 32-bit BGRA ones, opaque.
 */
public class Gray32ToIndexedConverter extends TileDecoder {

    public Gray32ToIndexedConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            // Source rows are stepped by the decoder's rowBytes rather than by three times the
            // width, so padded source rows are allowed; destination rows are stepped by dstStride.
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                int blue = src[s++] & 0xFF;
                int green = src[s++] & 0xFF;
                int red = src[s++] & 0xFF;
                dst[d++] = (byte) blue;
                dst[d++] = (byte) green;
                dst[d++] = (byte) red;
                dst[d++] = (byte) 0xFF;
            }
        }
    }
}
