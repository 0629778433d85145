package com.spire.pdf.packages;

/**
 * A shape of three points: a quadratic curve from point 1 through the control point 0 to point 2,
 * the path that PathSegmentIterator walks.
 */
public abstract class Shape implements Cloneable {

    public abstract ClipBounds getBounds();

    public abstract Point getPoint0();

    public abstract Point getPoint1();

    public abstract Point getPoint2();

    public abstract double getX0();

    public abstract double getY0();

    public abstract double getX1();

    public abstract double getY1();

    public abstract double getX2();

    public abstract double getY2();

    public abstract void setCoordinates(double x0, double y0, double x2, double y2, double x1, double y1);

    public double getCtrlX() {
        return getX0();
    }

    public double getCtrlY() {
        return getY0();
    }
}
