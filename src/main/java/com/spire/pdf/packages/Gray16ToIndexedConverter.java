/*
 * Each call walks the rows of the region the base decoder was given, reads three bytes per pixel
 * in blue, green, red order, packs them with pack555 and stores the 16-bit result low byte first,
 * so two bytes go out for every three that come in; pack555 is package-visible so the 32-bit
 * converter packs colours the same way.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit BGR pixels to 16-bit 5-5-5 RGB ones (low byte first).
 */
public class Gray16ToIndexedConverter extends TileDecoder {

    public Gray16ToIndexedConverter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    /** Packs 8-bit channels into a 5-5-5 pixel: red in bits 10-14, green 5-9, blue 0-4. */
    static int pack555(int red, int green, int blue) {
        // Each channel is divided by 255/31 and rounded, mapping 0..255 onto 0..31: red 128 gives
        // 15.56 + 0.5, truncated to 16, and 255 gives 31.
        return ((int) (red / 8.225806451612904 + 0.5) & 0x1F) << 10
                | ((int) (green / 8.225806451612904 + 0.5) & 0x1F) << 5
                | ((int) (blue / 8.225806451612904 + 0.5) & 0x1F);
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            // Source rows are stepped by the decoder's rowBytes, destination rows by dstStride.
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                int blue = src[s++] & 0xFF;
                int green = src[s++] & 0xFF;
                int red = src[s++] & 0xFF;
                int pixel = pack555(red, green, blue);
                dst[d++] = (byte) (pixel & 0xFF);
                dst[d++] = (byte) ((pixel >> 8) & 0xFF);
            }
        }
    }
}
