package com.spire.pdf.packages;

/**
 * Colour helpers of the image code: colours from their channels and packed ARGB words.
 * Also holds the way back to some hidden strings, which stay hidden: that method hands
 * back the text it is given, as it is.
 */
public final class PdfGraphicsUtils {

    private PdfGraphicsUtils() {
    }

    public static String decodeString(String value) {
        return value;
    }

    /** An opaque colour. */
    /** A pixel array for the region, shrunk where memory runs short (see StringDecoderC5). */
    public static PixelBitmap createBuffer(Rectangle bounds) {
        return StringDecoderC5.createBuffer(bounds);
    }

    public static ColorInfo colorFromRgb(int red, int green, int blue) {
        return new ColorInfo(red, green, blue, 255);
    }

    public static ColorInfo colorFromArgb(int alpha, int red, int green, int blue) {
        return new ColorInfo(red, green, blue, alpha);
    }

    /** The colour as one ARGB word, alpha in the top byte. */
    public static int toPacked(ColorInfo color) {
        return color.toArgb();
    }

    /** An opaque ARGB word from the low byte of each channel. */
    public static int packRgb(int red, int green, int blue) {
        return 0xFF000000 | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }
}
