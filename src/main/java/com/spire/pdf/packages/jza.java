package com.spire.pdf.packages;

/** A paint of one solid colour, as the graphics state keeps it for stroking or filling. */
public class jza {
    private final PdfColor color;

    public jza(PdfColor color) {
        this.color = color;
    }

    /** The red component. */
    public byte nnA() {
        return this.color.getRed();
    }

    /** The green component. */
    public byte pOa() {
        return this.color.getGreen();
    }

    /** The blue component. */
    public byte Gi() {
        return this.color.getBlue();
    }
}
