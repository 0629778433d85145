/*
 * unpackPixels adds each channel into running fields and writes one packed pixel per step, and
 * skipPixels adds into the same fields without writing. reset zeroes the sums. Because the sums
 * carry over from call to call, reset must run before the first pixel that should start from zero.
 * Pixels outside the output must still go through skipPixels so that later pixels keep the right
 * sums.
 */
package com.spire.pdf.packages;

/**
 * Reads four byte channels per pixel, each added to the running value of the
 * previous pixel, and turns them into RGB, the fourth channel darkening the
 * other three.
 */
public class AlphaBlendProcessor extends RasterDecoder {
    /**
     * These are running channel values, and the byte type makes every sum wrap modulo 256.
     */
    private byte red, green, blue;
    private byte alpha;

    public AlphaBlendProcessor(int bitsPerComponent, int width, int height, Rectangle srcRect) {
        super(bitsPerComponent, width, height, srcRect.Clone());
    }

    @Override
    public void reset() {
        red = green = blue = alpha = 0;
    }

    @Override
    public void unpackPixels(int[] dest, int[] destOffset, byte[] scan, int start, int destX, int destWidth) {
        for (int idx = 0; idx < destWidth; idx++) {
            // Example: a stored 200 plus a scan byte of 100 gives 300, which the cast wraps to 44.
            red = (byte) ((scan[start] & 0xff) + (red & 0xff));
            green = (byte) ((scan[start + 1] & 0xff) + (green & 0xff));
            blue = (byte) ((scan[start + 2] & 0xff) + (blue & 0xff));
            alpha = (byte) ((scan[start + 3] & 0xff) + (alpha & 0xff));

            // Each output is 255 times the inverted channel times the inverted fourth channel. A
            // zero channel with a zero fourth gives 255, and 128 with 128 gives 255 × 127/255 ×
            // 127/255 = 63.25, truncated to 63.
            byte outRed = (byte) (int) (255.0 * (1.0 - (red & 0xFF) / 255.0) * (1.0 - (alpha & 0xFF) / 255.0));
            byte outGreen = (byte) (int) (255.0 * (1.0 - (green & 0xFF) / 255.0) * (1.0 - (alpha & 0xFF) / 255.0));
            byte outBlue = (byte) (int) (255.0 * (1.0 - (blue & 0xFF) / 255.0) * (1.0 - (alpha & 0xFF) / 255.0));

            // The top byte is always 0xFF, then red, green and blue fill bits 16–23, 8–15 and 0–7.
            // destOffset[0] is advanced in place so the caller knows where writing stopped.
            dest[destOffset[0]++] = (0xFF << 24) | ((outRed & 0xFF) << 16) | ((outGreen & 0xFF) << 8) | (outBlue & 0xFF);

            start+=stride;
        }
    }

    /**
     * The sums are kept current for skipped pixels so that the next decoded pixel adds onto the
     * same values it would have had if every pixel had been decoded.
     */
    @Override
    public void skipPixels(byte[] scan, int srcX, int srcXStride, int srcWidth) {
        for (int idx = 0; idx < srcWidth; idx++) {
            red = (byte) ((scan[srcX] & 0xFF) + (red & 0xFF));
            green = (byte) ((scan[srcX + 1] & 0xFF) + (green & 0xFF));
            blue = (byte) ((scan[srcX + 2] & 0xFF) + (blue & 0xFF));
            alpha = (byte) ((scan[srcX + 3] & 0xFF) + (alpha & 0xFF));
            srcX+=stride;
        }
    }
}
