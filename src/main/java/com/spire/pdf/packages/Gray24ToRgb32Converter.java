package com.spire.pdf.packages;

/**
 * Converts 32-bit CMYK pixels to 24-bit RGB ones, each colour channel scaled by the fourth byte as the factory's other CMYK converters do.
 */
public class Gray24ToRgb32Converter extends TileDecoder {

    public Gray24ToRgb32Converter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    /** A CMYK sample as the factory's converters read it: the channel scaled by the fourth byte. */
    private static int scale(int channel, int k) {
        return Math.max(0, Math.min(255, (int) (channel * (double) k / 255.0)));
    }

    @Override
    public void decodeRow(byte[] src, int srcOffset, int srcStride, int width, int height, byte[] dst,
            int dstOffset, int dstStride) {
        for (int y = 0; y < height; y++) {
            int s = srcOffset + this.rowBytes * y;
            int d = dstOffset + dstStride * y;
            for (int x = 0; x < width; x++) {
                int c = src[s++] & 0xFF;
                int m = src[s++] & 0xFF;
                int yy = src[s++] & 0xFF;
                int k = src[s++] & 0xFF;
                int red = scale(c, k);
                int green = scale(m, k);
                int blue = scale(yy, k);
                dst[d++] = (byte) red;
                dst[d++] = (byte) green;
                dst[d++] = (byte) blue;
            }
        }
    }
}
