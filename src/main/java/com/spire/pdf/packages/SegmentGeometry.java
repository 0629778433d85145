package com.spire.pdf.packages;

/**
 * A side of a shape or a border line: a straight segment between two points, drawn with a
 * colour, a width and a state. The sides it is used for run horizontally or vertically.
 */
public class SegmentGeometry {
    private final Point4 start;
    private final Point4 end;
    private PdfColor style;
    private float width;
    private int state;

    public SegmentGeometry(Point4 start, Point4 end) {
        this.start = start;
        this.end = end;
    }

    /**
     * Tells whether two segments join the same two points, in either order.
     */
    public static boolean areEqual(SegmentGeometry a, SegmentGeometry b) {
        return (Point4.areEqual(a.start, b.start) && Point4.areEqual(a.end, b.end))
                || (Point4.areEqual(a.start, b.end) && Point4.areEqual(a.end, b.start));
    }

    public Point4 getStart() {
        return start;
    }

    public Point4 getEnd() {
        return end;
    }

    public boolean isHorizontal() {
        return start.getY() == end.getY();
    }

    public boolean isVertical() {
        return start.getX() == end.getX();
    }

    /**
     * Returns the end that comes first: the left one, or the upper one when both have the
     * same x.
     */
    public Point4 minPoint() {
        if (start.getX() != end.getX()) {
            return start.getX() < end.getX() ? start : end;
        }
        return start.getY() <= end.getY() ? start : end;
    }

    public Point4 maxPoint() {
        return minPoint() == start ? end : start;
    }

    public Point4 minYPoint() {
        return start.getY() <= end.getY() ? start : end;
    }

    public Point4 maxYPoint() {
        return minYPoint() == start ? end : start;
    }

    /**
     * Tells whether a point lies on this segment.
     */
    public boolean containsPoint(Point4 point) {
        float minX = Math.min(start.getX(), end.getX());
        float maxX = Math.max(start.getX(), end.getX());
        float minY = Math.min(start.getY(), end.getY());
        float maxY = Math.max(start.getY(), end.getY());
        if (point.getX() < minX || point.getX() > maxX || point.getY() < minY || point.getY() > maxY) {
            return false;
        }
        double cross = (double) (end.getX() - start.getX()) * (point.getY() - start.getY())
                - (double) (end.getY() - start.getY()) * (point.getX() - start.getX());
        return cross == 0;
    }

    /**
     * Tells whether another segment runs along the same line as this one and shares part of it.
     */
    public boolean overlaps(SegmentGeometry other) {
        if (isHorizontal() && other.isHorizontal() && start.getY() == other.start.getY()) {
            return other.maxPoint().getX() > minPoint().getX() && other.minPoint().getX() < maxPoint().getX();
        }
        if (isVertical() && other.isVertical() && start.getX() == other.start.getX()) {
            return other.maxYPoint().getY() > minYPoint().getY() && other.minYPoint().getY() < maxYPoint().getY();
        }
        return false;
    }

    public void setStyle(PdfColor value) {
        style = value;
    }

    public void setWidth(float value) {
        width = value;
    }

    public void setState(int value) {
        state = value;
    }
}
