/*
 * Reads rows of four-byte pixels, scales the first three bytes of each by the fourth into a
 * three-byte-per-pixel row buffer, and hands that buffer to Rgb32ToGrayConverter.convertRows to
 * write one destination row.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit CMYK pixels to 24-bit YCbCr pixels, through the colour the factory's other CMYK converters make: each channel scaled by the fourth byte.
 */
public class GrayToIndexedConverter extends TileDecoder {

    public GrayToIndexedConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    private static byte scale(int channel, int k) {
        // Truncates toward zero, so channel 200 with k 128 gives 200*128/255 = 100.39, stored as
        // 100; k 255 keeps the channel and k 0 gives 0.
        return (byte) Math.max(0, Math.min(255, (int) (channel * (double) k / 255.0)));
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        // Allocated once per call and overwritten by every row, since each pass fills all width*3
        // bytes.
        byte[] rgb = new byte[width * 3];
        for (int y = 0; y < rows; y++) {
            // Source rows are spaced by this.rowBytes, counted from srcOffset.
            int s = srcOffset + this.rowBytes * y;
            for (int x = 0, r = 0; x < width; x++) {
                int k = src[s + 3] & 0xFF;
                rgb[r++] = scale(src[s] & 0xFF, k);
                rgb[r++] = scale(src[s + 1] & 0xFF, k);
                rgb[r++] = scale(src[s + 2] & 0xFF, k);
                s += 4;
            }
            // Converts this single row of width pixels, three bytes each, into destination row y
            // at dstOffset + dstStride*y.
            Rgb32ToGrayConverter.convertRows(rgb, 0, rgb.length, 3, width, 1, dst, dstOffset + dstStride * y, dstStride);
        }
    }
}
