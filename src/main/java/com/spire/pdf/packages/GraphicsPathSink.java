package com.spire.pdf.packages;

/**
 * Takes the outline a stroker makes of a stroked path: its side ahead of the path (the
 * forward calls) and its side back along the path (the reverse calls), then, at the path's end,
 * the points its caps and joins were measured from, and the close of each outline.
 */
public interface GraphicsPathSink {

    /** Starts an outline at the point. */
    void moveToRelative(float x, float y);

    /** A straight edge to the point, ahead of the path. */
    void addPoint(float x, float y);

    /** A straight edge to the point, on the side back along the path. */
    void moveTo(float x, float y);

    /** A quadratic curve from (c1x, c1y) through the control point (c2x, c2y) to the end point, ahead of the path. */
    void curveToRelative(float c1x, float c1y, float c2x, float c2y, float tx, float ty);

    /**
     * A quadratic curve of the side back along the path, given as it runs ahead: its start point,
     * its control point and its end (it is drawn from its end back to that start).
     */
    void curveTo(float c1x, float c1y, float c2x, float c2y, float tx, float ty);

    /** A round cap or join ahead of the path: a cubic curve from (x1, y1) through (x2, y2) and (tx, ty) to (x3, y3). */
    void addBezier(float x1, float y1, float x2, float y2, float tx, float ty, float x3, float y3);

    /** A round cap or join back along the path: the cubic curve from (x1, y1) through (x2, y2) and (tx, ty) to (x3, y3), drawn backwards. */
    void addBezierRelative(float x1, float y1, float x2, float y2, float tx, float ty, float x3, float y3);

    /**
     * The end of a stroked path: where its first segment started, its first and last control
     * points, where it ended, and the offsets its caps and joins were drawn at; points the path
     * did not have are none.
     */
    void addCurve(Point4 startSegment, Point4 firstControl, Point4 end, Point4 lastControl, Point4 capOffset, Point4 joinOffset);

    /** Closes the outline. */
    void closePath();

    /** The two sides of the outline given so far, that caps and joins are measured against. */
    GraphicsStrokeOutline getStrokePen();
}
