package com.spire.pdf.packages;

/**
 * The converter of 64-bit ARGB locked bitmaps, not premultiplied: each pixel is four 16-bit
 * linear samples, blue, green, red and alpha, low byte first. An ARGB colour takes each colour
 * sample as the 8-bit sRGB value it stands for and the alpha scaled to 8 bits; the raster takes
 * the samples as they are.
 */
public class DefaultBlockWriter extends AbstractGridContext {
    public DefaultBlockWriter(PdfBitmap4 bitmap, BlockLayout layout, BlockOptions options) {
        super(bitmap, layout, options);
    }

    private static int readColor(BlockInfo pixel) {
        int low = pixel.readByte() & 0xff;
        int high = pixel.readByte() & 0xff;
        return FeatureFlags.decodeShort((high << 8) | low) & 0xff;
    }

    @Override
    public int readArgb(BlockInfo pixel) {
        int blue = readColor(pixel);
        int green = readColor(pixel);
        int red = readColor(pixel);
        int alphaLow = pixel.readByte() & 0xff;
        int alphaHigh = pixel.readByte() & 0xff;
        int alpha = computeIndex(alphaLow, alphaHigh);
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }
}
