/*
 * An immutable point with double coordinates, exposed through PointItem.
 */
package com.spire.pdf.packages;

public class Point2 implements PointItem {
    private double x;

    private double y;

    public Point2(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return this.y;
    }
}
