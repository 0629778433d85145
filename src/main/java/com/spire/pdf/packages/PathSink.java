package com.spire.pdf.packages;

/**
 * Receives the segments of a path one at a time.
 */
public interface PathSink {

    /**
     * Starts a new sub-path at {@code (x,y)}.
     */
    void moveTo(float x, float y);

    /**
     * Adds a straight line segment from the current point to
     * {@code (xTarget,yTarget)}.
     */
    void lineTo(float xTarget, float yTarget);

    /**
     * Adds a cubic Bézier curve with control points {@code (x0,y0)} and
     * {@code (x1,y1)}, ending at {@code (x2,y2)}.
     */
    void curveTo(float x0, float y0,
            float x1, float y1,
            float x2, float y2);

    /**
     * Ends the current sub-path without closing it.
     */
    void endPath();

    /**
     * Closes the current sub-path.
     */
    void closePath();

    /**
     * Adds a quadratic Bézier curve with control point {@code (cx,cy)},
     * ending at {@code (x2,y2)}.
     */
    void quadTo(float cx, float cy, float x2, float y2);
}
