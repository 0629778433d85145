/*
 * Each source row is reordered from blue, green, red into red, green, blue in a scratch buffer and
 * then handed, one row at a time, to Rgb32ToGrayConverter.convertRows, which writes the
 * destination row at dstOffset plus dstStride times the row number.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit BGR pixels to 24-bit YCbCr pixels.
 */
public class Gray24ToIndexedClampConverter extends TileDecoder {

    public Gray24ToIndexedClampConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        // One buffer of three bytes per pixel serves every row of the call.
        byte[] rgb = new byte[width * 3];
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + this.rowBytes * y;
            for (int x = 0, r = 0; x < width; x++) {
                rgb[r++] = src[s + 2];
                rgb[r++] = src[s + 1];
                rgb[r++] = src[s];
                s += 3;
            }
            Rgb32ToGrayConverter.convertRows(rgb, 0, rgb.length, 3, width, 1, dst, dstOffset + dstStride * y, dstStride);
        }
    }
}
