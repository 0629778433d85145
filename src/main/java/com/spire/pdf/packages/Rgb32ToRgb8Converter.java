package com.spire.pdf.packages;

/**
 * Converts pixels of red, green, blue and alpha bytes to 8-bit gray: the luminance of the colour
 * (Rec. 709 weights); alpha is dropped.
 */
public class Rgb32ToRgb8Converter extends TileDecoder {

    public Rgb32ToRgb8Converter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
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
                int r = src[s] & 0xFF;
                int g = src[s + 1] & 0xFF;
                int b = src[s + 2] & 0xFF;
                s += 4;
                dst[d++] = (byte) Math.round(0.2126 * r + 0.7152 * g + 0.0722 * b);
            }
        }
    }
}
