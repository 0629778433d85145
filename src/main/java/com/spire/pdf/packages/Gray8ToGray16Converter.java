package com.spire.pdf.packages;

/**
 * Converts 32-bit CMYK pixels to 8-bit grey (Rec. 709 luminance of the colour the factory's other CMYK converters make).
 */
public class Gray8ToGray16Converter extends TileDecoder {

    public Gray8ToGray16Converter(int width, int height, int rowBytes, PixelFormat sourceFormat, Rectangle region,
            PixelFormat targetFormat, int targetStride) {
        super(width, height, rowBytes, sourceFormat, region.Clone(), targetFormat, targetStride);
    }

    /** A CMYK sample as the factory's converters read it: the channel scaled by the fourth byte. */
    private static int scale(int channel, int k) {
        return Math.max(0, Math.min(255, (int) (channel * (double) k / 255.0)));
    }

    private static byte luminance(int red, int green, int blue) {
        return (byte) (int) (0.2126 * red + 0.7152 * green + 0.0722 * blue);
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
                dst[d++] = luminance(red, green, blue);
            }
        }
    }
}
