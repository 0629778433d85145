/*
 * Keeps only the first byte of each three-byte source pixel and writes one destination byte per
 * pixel; source rows start rowBytes apart and destination rows dstStride apart, so any row padding
 * is left alone.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit YCbCr pixels to 8-bit grey: the luma of each.
 */
public class Indexed8ToGrayConverter extends TileDecoder {

    public Indexed8ToGrayConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                dst[d++] = src[s];
                // Skips the two bytes that are not kept, to reach the next pixel.
                s += 3;
            }
        }
    }
}
