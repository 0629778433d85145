package com.spire.pdf.packages;

/**
 * One segment of a gradient effect: the colour it starts from and the colour it ends at.
 */
public class GradientStop {
    private PdfColor startColor;
    private PdfColor endColor;

    public void setStartColor(PdfColor value) {
        this.startColor = value;
    }

    public void setEndColor(PdfColor value) {
        this.endColor = value;
    }
}
