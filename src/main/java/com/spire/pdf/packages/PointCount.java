package com.spire.pdf.packages;

/**
 * Where a search along a path stopped: the point found (or null) and the number of segments
 * passed.
 */
public class PointCount {
    private final Point4 point;
    private final int offset;

    public PointCount(Point4 point, int offset) {
        this.point = point;
        this.offset = offset;
    }

    public Point4 getPoint() {
        return point;
    }

    public int getOffset() {
        return offset;
    }
}
