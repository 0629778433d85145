/*
 * Holds a triangle as three vertex coordinate pairs in public fields and exposes them through the
 * Shape accessors. getBounds builds the axis-aligned box from the smallest and largest of the
 * three vertices' coordinates. The six-argument constructor goes through setCoordinates, so both
 * fill the fields in the same argument order.
 */
package com.spire.pdf.packages;

/**
 * A shape defined by three vertices.
 */
public class Triangle  extends Shape {

    public double x1, y1, x2, y2;

    public double x0, y0;

    /**
     * All coordinates are left at 0.0.
     */
    public Triangle() {
    }

    public Triangle(double x0, double y0, double x2, double y2, double x1, double y1) {
        setCoordinates(x0, y0, x2, y2, x1, y1);
    }

    @Override
    public ClipBounds getBounds() {
        // For vertices (0,0), (4,1) and (2,5), left is 0, top is 0, right is 4 and bottom is 5.
        double left = Math.min(Math.min(x0, x1), x2);
        double top = Math.min(Math.min(y0, y1), y2);
        double right = Math.max(Math.max(x0, x1), x2);
        double bottom = Math.max(Math.max(y0, y1), y2);
        // The rectangle gets its width and height as differences, so the example above gives a 4
        // by 5 box at the origin.
        return new DoubleRect(left, top, right - left, bottom - top);
    }

    @Override
    public Point getPoint1() {
        // Each point getter builds a new PointD, so changing the result does not alter the
        // triangle.
        return new PointD(x1, y1);
    }

    @Override
    public double getX0() {
        return x0;
    }

    @Override
    public Point getPoint0() {
        return new PointD(x0, y0);
    }

    @Override
    public Point getPoint2() {
        return new PointD(x2, y2);
    }

    @Override
    public double getX2() {
        return x2;
    }

    @Override
    public double getX1() {
        return x1;
    }

    @Override
    public double getY1() {
        return y1;
    }

    @Override
    public double getY2() {
        return y2;
    }

    // Arguments come in the order: vertex 0, vertex 2, vertex 1.
    @Override
    public void setCoordinates(double x0, double y0, double x2, double y2, double x1, double y1) {
        this.x0 = x0;
        this.y0 = y0;
        this.x2 = x2;
        this.y2 = y2;
        this.x1 = x1;
        this.y1 = y1;
    }

    @Override
    public double getY0() {
        return y0;
    }
}
