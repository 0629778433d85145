package com.spire.pdf.packages;

/**
 * An sRGB colour with alpha, kept as one ARGB int.
 */
public class ColorInfo {

    /** No colour: transparent black. */
    public static final ColorInfo DEFAULT = new ColorInfo(0, true);
    public static final ColorInfo EMPTY = DEFAULT;
    /** The colours a renderer paints with when a fill, a stroke or a pattern gives none. */
    public static final ColorInfo DEFAULT_FILL = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo DEFAULT_STROKE = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo FALLBACK = new ColorInfo(0, 0, 0, 255);
    /** The opaque grays from white to black; the deep black and bright white that the raster operations paint. */
    public static final ColorInfo WHITE = new ColorInfo(255, 255, 255, 255);
    public static final ColorInfo LIGHT_GRAY = new ColorInfo(192, 192, 192, 255);
    public static final ColorInfo GRAY = new ColorInfo(128, 128, 128, 255);
    public static final ColorInfo DARK_GRAY = new ColorInfo(64, 64, 64, 255);
    public static final ColorInfo BLACK = new ColorInfo(0, 0, 0, 255);
    public static final ColorInfo DEEP_BLACK = BLACK;
    public static final ColorInfo BRIGHT_WHITE = WHITE;
    /** The key colour of an image drawn as it is: none. */
    public static final ColorInfo NORMAL = DEFAULT;
    /** The text and background colours a device context starts with. */
    public static final ColorInfo DEFAULT_HORIZONTAL = BLACK;
    public static final ColorInfo DEFAULT_VERTICAL = WHITE;

    private final int argb;

    public ColorInfo(int red, int green, int blue, int alpha) {
        this.argb = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }

    /** A colour from packed bits: with hasAlpha the top byte is the alpha, else the colour is opaque. */
    public ColorInfo(int bits, boolean hasAlpha) {
        this.argb = hasAlpha ? bits : (0xFF000000 | bits);
    }

    /** The bits a colour takes: 8 each for alpha, red, green and blue. */
    public int getBitCount() {
        return 32;
    }

    public int getRed() {
        return (this.argb >> 16) & 0xFF;
    }

    public int getGreen() {
        return (this.argb >> 8) & 0xFF;
    }

    public int getBlue() {
        return this.argb & 0xFF;
    }

    public int getAlpha() {
        return (this.argb >>> 24) & 0xFF;
    }

    public int toArgb() {
        return this.argb;
    }

    public int getArgb() {
        return this.argb;
    }

    public int getRgb() {
        return this.argb;
    }

    public int getColor() {
        return this.argb;
    }

    public int intValue() {
        return this.argb;
    }

    /** The colour as a PDF colour of the same channels. */
    public PdfColor getValue() {
        return PdfColor.fromArgbInt(this.argb);
    }

    private static final double SHADE_FACTOR = 0.7;

    /**
     * The lighter shade of this colour that a raised border is lit with: each channel divided by
     * 0.7 (at most 255); channels below 3 start from 3, so that black lightens too.
     */
    public ColorInfo getFirst() {
        int r = getRed();
        int g = getGreen();
        int b = getBlue();
        int least = (int) (1.0 / (1.0 - SHADE_FACTOR));
        if (r == 0 && g == 0 && b == 0) {
            return new ColorInfo(least, least, least, getAlpha());
        }
        if (r > 0 && r < least) {
            r = least;
        }
        if (g > 0 && g < least) {
            g = least;
        }
        if (b > 0 && b < least) {
            b = least;
        }
        return new ColorInfo(Math.min((int) (r / SHADE_FACTOR), 255), Math.min((int) (g / SHADE_FACTOR), 255),
                Math.min((int) (b / SHADE_FACTOR), 255), getAlpha());
    }

    /** The darker shade of this colour that a border's shadowed sides take: each channel times 0.7. */
    public ColorInfo getSecond() {
        return new ColorInfo((int) (getRed() * SHADE_FACTOR), (int) (getGreen() * SHADE_FACTOR),
                (int) (getBlue() * SHADE_FACTOR), getAlpha());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorInfo && ((ColorInfo) obj).argb == this.argb;
    }

    @Override
    public int hashCode() {
        return this.argb;
    }
}
