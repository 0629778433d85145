package com.spire.pdf.graphics;

import com.spire.pdf.packages.PdfRectangle2;

/**
 * A shape that a canvas draws with a pen for its outline and a brush for its inside (either
 * may be absent): it keeps both, and draws itself and tells its bounds.
 */
public abstract class PdfFillElement {
    private PdfPen pen;
    private PdfBrush brush;

    protected PdfFillElement() {
    }

    protected PdfFillElement(PdfPen pen) {
        this.pen = pen;
    }

    protected PdfFillElement(PdfBrush brush) {
        this.brush = brush;
    }

    protected PdfFillElement(PdfPen pen, PdfBrush brush) {
        this.pen = pen;
        this.brush = brush;
    }

    public PdfPen getPen() {
        return pen;
    }

    public PdfBrush getBrush() {
        return brush;
    }

    /** Draws the shape on the canvas with its pen and brush. */
    public abstract void draw(PdfCanvas canvas);

    /** The rectangle the shape covers. */
    public abstract PdfRectangle2 getBounds();
}
