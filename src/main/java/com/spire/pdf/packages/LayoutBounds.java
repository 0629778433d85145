package com.spire.pdf.packages;

/**
 * A layout into a rectangle: its height is the page's, and its canvas starts at its top.
 */
public class LayoutBounds implements LayoutContext2 {
    private final PdfRectangle2 bounds;

    public LayoutBounds(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    @Override
    public double getPageHeight() {
        return bounds.getHeight();
    }

    @Override
    public LayoutCanvas createCanvas() {
        return new LayoutCanvas(bounds);
    }
}
