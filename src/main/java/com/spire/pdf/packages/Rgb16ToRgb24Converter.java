package com.spire.pdf.packages;

/**
 * Converts gray pixels with alpha (a gray and an alpha byte) to YCbCr pixels of three bytes:
 * the gray is the luma, and the chroma of a gray is the neutral 128; alpha is dropped.
 */
public class Rgb16ToRgb24Converter extends TileDecoder {

    public Rgb16ToRgb24Converter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
                                 PixelFormat dstFormat, int dstStride) {
        super(width, height, srcStride, srcFormat, region.Clone(), dstFormat, dstStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst, int dstOffset,
                          int dstStride) {
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                dst[d++] = src[s];
                dst[d++] = (byte) 0x80;
                dst[d++] = (byte) 0x80;
                s += 2;
            }
        }
    }
}
