/*
 * Tile decoder that expands 16-bit RGB555 pixels into four RGBA bytes each, with alpha fixed at
 * 255.
 */
package com.spire.pdf.packages;

public class Rgb555ToRgbaConverter extends TileDecoder {
    private static final int CHANNELS = 2;

    public Rgb555ToRgbaConverter(
            int width, int height, int spacing,
            PixelFormat sourceFormat,
            Rectangle bounds,
            PixelFormat targetFormat, int allowSourceBitTransfer) {
        super(width, height, spacing,
                sourceFormat,
                bounds.Clone(),
                targetFormat, allowSourceBitTransfer);
    }

    // Expands each little-endian 16-bit RGB555 pixel to four RGBA bytes
    @Override
    public void decodeRow(byte[] srcData, int srcOffset, int srcStride,
                              int columns, int rows,
                              byte[] dstData, int dstOffset, int dstStride) {
        for (int i = 0; i < rows; i++) {
            // Source rows advance by the inherited rowBytes and destination rows by dstStride.
            int srcStart = srcOffset + (i * rowBytes);
            int dstStart = dstOffset + (i * dstStride);
            int j = 0;
            int dstJ = 0;
            // j counts source bytes at two per pixel, so columns × 2 bytes are read from each row.
            while (j < columns * CHANNELS) {
                // The low byte comes first: bytes 0x1F, 0x00 give 0x001F, which is blue 31 with
                // red and green 0.
                int value = (srcData[srcStart + j] & 0xFF) |
                        ((srcData[srcStart + j + 1] & 0xFF) << 8);

                // Bit 15 lies outside all three masks and is ignored.
                int r = (value & Rgb555Constants.RED_MASK) >> 10;
                int g = (value & Rgb555Constants.GREEN_MASK) >> 5;
                int b = (value & Rgb555Constants.BLUE_MASK);

                // Adding 0.5 rounds to the nearest value: 16 × 255/31 ≈ 131.6, plus 0.5 gives
                // 132.1, stored as 132; 31 maps to 255.
                dstData[dstStart + dstJ++] = (byte) (r * Rgb555Constants.SCALE_5BIT + 0.5);
                dstData[dstStart + dstJ++] = (byte) (g * Rgb555Constants.SCALE_5BIT + 0.5);
                dstData[dstStart + dstJ++] = (byte) (b * Rgb555Constants.SCALE_5BIT + 0.5);
                dstData[dstStart + dstJ++] = (byte) 0xFF;

                j += CHANNELS;
            }
        }
    }
}
