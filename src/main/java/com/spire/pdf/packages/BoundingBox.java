package com.spire.pdf.packages;

/**
 * Two corners, (minX, minY) and (maxX, maxY): the bounds of a glyph's outline,
 * or, drawn as a shape, the straight segment from the first corner to the
 * second (a caret, a line of a path).
 */
public class BoundingBox extends Rectangle2 {

    public BoundingBox() {
    }

    public BoundingBox(float x1, float y1, float x2, float y2) {
        super(x1, y1, x2, y2);
    }
}
