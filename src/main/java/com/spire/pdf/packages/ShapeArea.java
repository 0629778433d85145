package com.spire.pdf.packages;

/**
 * The area a path covers, as the rectangle that bounds it: where a path is asked for its
 * area, callers take the box of its points.
 */
public class ShapeArea extends RectF2 {

    public ShapeArea(float x, float y, float width, float height) {
        super(x, y, width, height);
    }
}
