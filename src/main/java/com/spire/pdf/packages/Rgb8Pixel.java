package com.spire.pdf.packages;

/**
 * A colour of 8-bit alpha, red, green and blue components that an image decoder fills and
 * reads again pixel by pixel.
 */
public class Rgb8Pixel {
    private byte alpha;
    private byte red;
    private byte green;
    private byte blue;

    public Rgb8Pixel() {
    }

    /**
     * Sets the four components (each taken modulo 256) and returns this colour.
     */
    public Rgb8Pixel fromArgb(int a, int r, int g, int b) {
        setArgb(a, r, g, b);
        return this;
    }

    /**
     * Sets the components from an ARGB value (alpha in the high byte) and returns this colour.
     */
    public Rgb8Pixel fromArgbInt(int argb) {
        return fromArgb(argb >>> 24, argb >> 16, argb >> 8, argb);
    }

    public void setArgb(int a, int r, int g, int b) {
        alpha = (byte) a;
        red = (byte) r;
        green = (byte) g;
        blue = (byte) b;
    }

    public byte getAlpha() {
        return alpha;
    }

    public byte getRed() {
        return red;
    }

    public byte getGreen() {
        return green;
    }

    public byte getBlue() {
        return blue;
    }

    public PdfColor toPdfColor() {
        return PdfColor.fromArgb(alpha & 0xff, red & 0xff, green & 0xff, blue & 0xff);
    }
}
