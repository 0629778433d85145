/*
 * Walks a block of rows of four-byte pixels. It reads each source row at the base class's rowBytes
 * and writes each destination row at dstStride, so the two buffers may have different row padding.
 */
package com.spire.pdf.packages;

/**
 * Converts pixels of four bytes between red-first and blue-first order: the first and third
 * bytes change places; green and alpha stay.
 */
public class Rgb32ToRgb32AlphaConverter extends TileDecoder {

    public Rgb32ToRgb32AlphaConverter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
                                      PixelFormat dstFormat, int dstStride) {
        super(width, height, srcStride, srcFormat, region.Clone(), dstFormat, dstStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst, int dstOffset,
                          int dstStride) {
        for (int y = 0; y < rows; y++) {
            // Source rows step by the inherited rowBytes, and destination rows step by dstStride.
            int s = srcOffset + rowBytes * y;
            int d = dstOffset + dstStride * y;
            // Each pixel moves s and d on by four bytes, so a destination row needs at least 4 *
            // width bytes; for example, 10, 20, 30, 255 becomes 30, 20, 10, 255.
            for (int x = 0; x < width; x++) {
                // All four bytes are read before any is written, so a pixel still swaps correctly
                // when src and dst are the same array at the same place.
                byte first = src[s++];
                byte second = src[s++];
                byte third = src[s++];
                byte alpha = src[s++];
                dst[d++] = third;
                dst[d++] = second;
                dst[d++] = first;
                dst[d++] = alpha;
            }
        }
    }
}
