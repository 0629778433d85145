package com.spire.pdf.packages;

/**
 * The pen a page-description canvas strokes its paths with: the platform's pen object (a
 * {@link CellVisitor}) and its line width.
 */
public interface GlyphRun {
    /** The platform's pen. */
    Object getElement();

    float getWidth();

    void setWidth(float width);
}
