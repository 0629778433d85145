/*
 * Each source row is rewritten as red, green, blue into a scratch buffer, passing over the fourth
 * byte of every pixel, and the buffer is then handed with the destination row to
 * Rgb32ToGrayConverter.convertRows, the same route the 24-bit version takes.
 */
package com.spire.pdf.packages;

/**
 * Converts 32-bit BGRA pixels to 24-bit YCbCr pixels; the alpha byte is not used.
 */
public class Gray32ToIndexedAlphaConverter extends TileDecoder {

    public Gray32ToIndexedAlphaConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        byte[] rgb = new byte[width * 3];
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + this.rowBytes * y;
            for (int x = 0, r = 0; x < width; x++) {
                rgb[r++] = src[s + 2];
                rgb[r++] = src[s + 1];
                rgb[r++] = src[s];
                // The step is four bytes so that the alpha byte is passed over.
                s += 4;
            }
            Rgb32ToGrayConverter.convertRows(rgb, 0, rgb.length, 3, width, 1, dst, dstOffset + dstStride * y, dstStride);
        }
    }
}
