package com.spire.pdf.packages;

/**
 * The segment of a glyph outline that moves the pen to a point without drawing: it starts a
 * contour there. (Readers test for it before they test for a drawn point.)
 */
public class LineSegment extends MutablePoint {

    public LineSegment(double x, double y) {
        super(x, y);
    }

    @Override
    public FontRenderer copy() {
        return new LineSegment(getX(), getY());
    }

    @Override
    public Object deepClone() {
        return new LineSegment(getX(), getY());
    }
}
