package com.spire.pdf.packages;

/**
 * A piece of a stroke's outline, kept in order with the others: it runs from the end
 * of the piece before it to its own end point.
 */
public class PathSegment {
    private final Point4 endPoint;

    public PathSegment(Point4 endPoint) {
        this.endPoint = endPoint;
    }

    /** A copy that does not share its end point with the original. */
    public PathSegment(PathSegment other) {
        this(new Point4(other.endPoint.getX(), other.endPoint.getY()));
    }

    public Point4 getEndPoint() {
        return this.endPoint;
    }
}
