package com.spire.pdf.packages;

/**
 * A closed polygon with integer vertices: the x and y coordinates of its first pointCount points.
 */
public class Polygon {
    public int pointCount;
    public int[] xPoints;
    public int[] yPoints;

    public Polygon(int[] xPoints, int[] yPoints, int pointCount) {
        if (pointCount < 0 || pointCount > xPoints.length || pointCount > yPoints.length) {
            throw new IndexOutOfBoundsException("pointCount " + pointCount);
        }
        this.xPoints = xPoints.clone();
        this.yPoints = yPoints.clone();
        this.pointCount = pointCount;
    }
}
