package com.spire.pdf.packages;

import java.util.ArrayList;

/**
 * A growing list of points, handed out as an array once gathered.
 */
public class PointList {
    private final ArrayList<Point4> points;

    public PointList(int capacity) {
        this.points = new ArrayList<Point4>(Math.max(capacity, 0));
    }

    public void add(Point4 point) {
        points.add(point);
    }

    public Point4[] toArray() {
        return points.toArray(new Point4[0]);
    }
}
