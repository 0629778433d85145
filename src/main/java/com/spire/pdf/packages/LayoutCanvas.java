package com.spire.pdf.packages;

/**
 * Where the items of a document are laid out one below another: the rectangle they go in and how
 * far down it the next item starts, moved on by the space kept before and after each item.
 */
public class LayoutCanvas {
    private final PdfRectangle2 bounds;
    private double offset;

    public LayoutCanvas(PdfRectangle2 bounds) {
        this.bounds = bounds;
    }

    /** The space kept above the next item. */
    public void addLeadingSpace(double space) {
        offset += space;
    }

    /** The space kept below the item just laid out. */
    public void addTrailingSpace(double space) {
        offset += space;
    }

    /** Moves on past an item laid out on the canvas. */
    public void advance(double length) {
        offset += length;
    }

    /** The area left for the next item: the rectangle below what is laid out already. */
    public PdfRectangle2 createItemContext() {
        return new PdfRectangle2(bounds.getLeft(), (float) (bounds.getTop() + offset), bounds.getWidth(),
                (float) Math.max(0, bounds.getHeight() - offset));
    }
}
