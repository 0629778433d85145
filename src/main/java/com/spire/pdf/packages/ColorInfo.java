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

    private final int argb;

    /** Opaque black. */
    public ColorInfo() {
        this(0, 0, 0, 255);
    }

    public ColorInfo(int red, int green, int blue, int alpha) {
        this.argb = ((alpha & 0xFF) << 24) | ((red & 0xFF) << 16) | ((green & 0xFF) << 8) | (blue & 0xFF);
    }

    /** A colour from packed bits: with hasAlpha the top byte is the alpha, else the colour is opaque. */
    public ColorInfo(int bits, boolean hasAlpha) {
        this.argb = hasAlpha ? bits : (0xFF000000 | bits);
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

    @Override
    public boolean equals(Object obj) {
        return obj instanceof ColorInfo && ((ColorInfo) obj).argb == this.argb;
    }

    @Override
    public int hashCode() {
        return this.argb;
    }
}
