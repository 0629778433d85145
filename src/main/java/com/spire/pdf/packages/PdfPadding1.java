package com.spire.pdf.packages;

/**
 * An offset by which a shape is moved, such as the one an exploded pie slice is drawn at.
 */
public class PdfPadding1 {
    private final float dx;
    private final float dy;

    public PdfPadding1(float dx, float dy) {
        this.dx = dx;
        this.dy = dy;
    }

    /** The bounds moved by the offset. */
    public PdfRectangle2 applyTo(PdfRectangle2 bounds) {
        return new PdfRectangle2(bounds.getX() + dx, bounds.getY() + dy, bounds.getWidth(), bounds.getHeight());
    }
}
