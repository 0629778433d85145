package com.spire.pdf.packages;

/**
 * A colour that a shading computes, with its red, green and blue bytes.
 */
public class Color2 {

    private final PdfColor color;

    /** The empty colour, before a shading has computed one. */
    public Color2() {
        this(PdfColor.Empty);
    }

    public Color2(PdfColor color) {
        this.color = color;
    }

    public PdfColor getColor() {
        return this.color;
    }

    public byte getR() {
        return (byte) (this.color.getArgbLong() >> 16);
    }

    public byte getG() {
        return (byte) (this.color.getArgbLong() >> 8);
    }

    public byte getB() {
        return (byte) this.color.getArgbLong();
    }
}
