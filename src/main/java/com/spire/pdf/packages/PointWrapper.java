/*
 * Adapts a Point4 to PointSource: both constructors build a Point4 from the given coordinates,
 * getX and getY forward to it, and getPoint returns that same Point4 as an Object.
 */
package com.spire.pdf.packages;

/**
 * PointWrapper
 */
public class PointWrapper implements PointSource {

    private Point4 point;

    public PointWrapper(float x, float y) {
        point = new Point4(x, y);
    }

    public PointWrapper(int x, int y) {
        point = new Point4(x, y);
    }

    @Override
    public float getX() {
        return point.getX();
    }

    @Override
    public float getY() {
        return point.getY();
    }

    @Override
    public Object getPoint() {
        return point;
    }
}
