package com.spire.pdf.colorspace;

/**
 * A colour given in a colour space other than plain RGB: its subclasses hold the components;
 * this holds the space.
 */
public abstract class PdfComplexColor {
    private final PdfColorSpaces colorSpace;

    protected PdfComplexColor(PdfColorSpaces colorSpace) {
        this.colorSpace = colorSpace;
    }

    public PdfColorSpaces getColorSpace() {
        return colorSpace;
    }

    /** The space the colour is written in. */
    public PdfColorSpaces getSpaceType() {
        return colorSpace;
    }

    /** Checks that the colour has the space that its components are given in. */
    public void validate() {
        if (colorSpace == null) {
            throw new NullPointerException("colorSpace");
        }
    }
}
