/*
 * Converts rows of CMYK pixels into RGBA bytes for a tile decoder. decodeRow walks each requested
 * row and column and reads the first four bytes of each source pixel as C, M, Y and K. It derives
 * three colour channels from them, clamps each to 0..255, and writes four output bytes per pixel
 * with alpha fixed at 255.
 */
package com.spire.pdf.packages;

public class CmykToRgbConverter2 extends TileDecoder {
    public CmykToRgbConverter2(
            int width, int height, int spacing,
            PixelFormat sourceFormat,
            Rectangle bounds,
            PixelFormat targetFormat, int allowSourceBitTransfer) {
        super(width, height, spacing,
                sourceFormat,
                bounds.Clone(),
                targetFormat, allowSourceBitTransfer);
    }

    @Override
    public void decodeRow(byte[] srcData, int srcOffset, int srcStride,
                              int columns, int rows,
                              byte[] dstData, int dstOffset, int dstStride) {
        for (int i = 0; i < rows; i++) {
            // Source rows advance by the inherited rowBytes and destination rows by dstStride, so
            // the two buffers can have different row lengths.
            int srcStart = srcOffset + (i * rowBytes);
            int dstStart = dstOffset + (i * dstStride);
            int j = 0;
            int dstJ = 0;
            while (j < columns) {
                // Pixels are spaced by the source format's channel count, so wider formats have
                // only their first four channels read.
                int srcStartJ = srcStart + sourceFormat.getChannelCount() * j;
                int c = srcData[srcStartJ] & 0xFF;
                int m = srcData[srcStartJ + 1] & 0xFF;
                int y = srcData[srcStartJ + 2] & 0xFF;
                int k = srcData[srcStartJ + 3] & 0xFF;

                double kFloat = 1.0 - k / 255.0;

                double rFloat = (1.0 - (1.0 - c / 255.0)) * 255.0 * (1.0 - kFloat);
                double gFloat = (1.0 - (1.0 - m / 255.0)) * 255.0 * (1.0 - kFloat);
                double bFloat = (1.0 - (1.0 - y / 255.0)) * 255.0 * (1.0 - kFloat);

                // clamp each channel to [0, 255]
                int r = (int) MathHelper.max(0.0, MathHelper.min(255.0, rFloat));
                int g = (int) MathHelper.max(0.0, MathHelper.min(255.0, gFloat));
                int b = (int) MathHelper.max(0.0, MathHelper.min(255.0, bFloat));

                dstData[dstStart + dstJ++] = (byte) r;
                dstData[dstStart + dstJ++] = (byte) g;
                dstData[dstStart + dstJ++] = (byte) b;
                // dstJ grows by four per pixel, so each output row needs columns × 4 bytes from
                // dstStart.
                dstData[dstStart + dstJ++] = (byte) 0xFF;
                j++;
            }
        }
    }
}
