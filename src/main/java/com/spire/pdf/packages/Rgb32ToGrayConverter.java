package com.spire.pdf.packages;

/**
 * Converts pixels of red, green and blue bytes to YCbCr pixels of three bytes (the JFIF
 * conversion: full-range luma, chroma centred on 128).
 */
public class Rgb32ToGrayConverter extends TileDecoder {

    public Rgb32ToGrayConverter(int width, int height, int srcStride, PixelFormat srcFormat, Rectangle region,
                                PixelFormat dstFormat, int dstStride) {
        super(width, height, srcStride, srcFormat, region.Clone(), dstFormat, dstStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst, int dstOffset,
                          int dstStride) {
        convertRows(src, srcOffset, rowBytes, 3, width, rows, dst, dstOffset, dstStride);
    }

    /**
     * Writes the YCbCr of each source pixel, whose first three bytes are red, green and blue and
     * which is pixelBytes long.
     */
    static void convertRows(byte[] src, int srcOffset, int srcRowBytes, int pixelBytes, int width, int rows,
                            byte[] dst, int dstOffset, int dstStride) {
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + srcRowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                int r = src[s] & 0xFF;
                int g = src[s + 1] & 0xFF;
                int b = src[s + 2] & 0xFF;
                s += pixelBytes;
                dst[d++] = clamp(0.299 * r + 0.587 * g + 0.114 * b);
                dst[d++] = clamp(128 - 0.168736 * r - 0.331264 * g + 0.5 * b);
                dst[d++] = clamp(128 + 0.5 * r - 0.418688 * g - 0.081312 * b);
            }
        }
    }

    private static byte clamp(double value) {
        int v = (int) Math.round(value);
        return (byte) (v < 0 ? 0 : (v > 255 ? 255 : v));
    }
}
