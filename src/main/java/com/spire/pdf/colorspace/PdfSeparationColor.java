package com.spire.pdf.colorspace;

/**
 * A colour in a separation space: the tint of its colorant, from 0 (none) to 1 (full).
 */
public class PdfSeparationColor extends PdfComplexColor {
    private float tint;

    public PdfSeparationColor(PdfColorSpaces colorSpace) {
        super(colorSpace);
    }

    public float getTint() {
        return tint;
    }

    public void setTint(float value) {
        tint = value;
    }
}
