package com.spire.pdf.packages;

/** The bounding box of a laid-out page element: where it stands and its size. */
public class BoundsData {
    private final PdfRectangle2 bounds;

    public BoundsData(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    public PdfRectangle2 getBounds() {
        return this.bounds;
    }

    /** The box as a rectangle; the same as {@link #getBounds()}. */
    public PdfRectangle2 getRectangle() {
        return this.bounds;
    }
}
