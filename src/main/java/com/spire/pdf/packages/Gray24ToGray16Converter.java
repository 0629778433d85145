/*
 * For each pixel the three bytes, in blue, green, red order, become the complements yellow,
 * magenta and cyan in 0..1; black is their minimum, the three colours are rescaled by what black
 * leaves, and all four go out through toByte.
 */
package com.spire.pdf.packages;

/**
 * Converts 24-bit BGR pixels to 32-bit CMYK pixels: K is 1 less the brightest channel, and C, M and Y what is left of each channel's complement once K is taken out.
 */
public class Gray24ToGray16Converter extends TileDecoder {

    public Gray24ToGray16Converter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    private static byte toByte(double value) {
        // Clamps to 0..1 before scaling by 255 and truncates, so 0.999 becomes 254.
        return (byte) (int) Math.max(0.0, Math.min(255.0, value * 255.0));
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int rows, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < rows; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                double yellow = 1.0 - (src[s++] & 0xFF) / 255.0;
                double magenta = 1.0 - (src[s++] & 0xFF) / 255.0;
                double cyan = 1.0 - (src[s++] & 0xFF) / 255.0;
                double black = Math.min(Math.min(cyan, magenta), yellow);
                // A near-black pixel, with black within 0.001 of 1, would divide by almost zero,
                // so its colours are set to 0 and only black is kept.
                if (Math.abs(black - 1.0) < 0.001) {
                    cyan = magenta = yellow = 0.0;
                } else {
                    // Example: blue 51, green 102, red 153 give yellow 0.8, magenta 0.6, cyan 0.4;
                    // black is 0.4, so cyan becomes 0, magenta 1/3 and yellow 2/3.
                    cyan = (cyan - black) / (1.0 - black);
                    magenta = (magenta - black) / (1.0 - black);
                    yellow = (yellow - black) / (1.0 - black);
                }
                dst[d++] = toByte(cyan);
                dst[d++] = toByte(magenta);
                dst[d++] = toByte(yellow);
                dst[d++] = toByte(black);
            }
        }
    }
}
