package com.spire.pdf.packages;

/**
 * Converts pixels of red, green and blue bytes to 16-bit pixels of five bits a channel (red in
 * bits 10 to 14, green in 5 to 9, blue in 0 to 4), written low byte first.
 */
public class Rgb24ToRgb16AlphaConverter extends TileDecoder {

    public Rgb24ToRgb16AlphaConverter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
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
                int color = to5Bits(src[s++]) << 10 | to5Bits(src[s++]) << 5 | to5Bits(src[s++]);
                dst[d++] = (byte) color;
                dst[d++] = (byte) (color >> 8);
            }
        }
    }

    /** An 8-bit channel scaled to five bits, rounded. */
    static int to5Bits(byte value) {
        return ((value & 0xFF) * 31 + 127) / 255;
    }
}
