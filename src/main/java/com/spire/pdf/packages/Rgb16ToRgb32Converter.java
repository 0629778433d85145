package com.spire.pdf.packages;

/**
 * Converts gray pixels with alpha (a gray and an alpha byte) to pixels of four bytes: the gray
 * in each of the three colour bytes, then the alpha.
 */
public class Rgb16ToRgb32Converter extends TileDecoder {

    public Rgb16ToRgb32Converter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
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
                byte gray = src[s++];
                dst[d++] = gray;
                dst[d++] = gray;
                dst[d++] = gray;
                dst[d++] = src[s++];
            }
        }
    }
}
