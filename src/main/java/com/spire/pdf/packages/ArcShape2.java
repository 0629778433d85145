/*
 * Extends QuadShape with a circle whose radius is the fontMatrix field. setCenterAndStart fixes
 * center and startPoint, buildPath writes the circle into operandStack as four cubic Bézier
 * quarter arcs, and findIntersection walks path segments to find where the line through two
 * consecutive segment end points first meets the circle. setCenterAndStart has to run before
 * buildPath or findIntersection, because they read startPoint and center. The search result is a
 * PointCount holding the point found and a segment count.
 */
package com.spire.pdf.packages;

import java.util.Iterator;

public abstract class ArcShape2 extends QuadShape
{
    /**
     * Circle center, set by setCenterAndStart and read by findIntersection.
     */
    public Point4 center;
    /**
     * Lies at the center's y minus fontMatrix; buildPath starts and ends the circle here.
     */
    public Point4 startPoint;
    public PointCount pathInfo;
    public PointCount pathInfoAlt;
    
    /**
     * With point (50, 50) and fontMatrix 10, center becomes (50, 50) and startPoint (50, 40).
     */
    public void setCenterAndStart(final Point4 previousPoint, final Point4 point) {
        final float fontMatrix = this.fontMatrix;
        final float x = point.getX();
        final float y = point.getY();
        this.center = new Point4(x, y);
        this.startPoint = new Point4(x, y - fontMatrix);
    }
    
    // Intersections of the line through lineStart and lineEnd with the circle of the given radius around circleCenter
    private static Point4[] circleIntersections(final Point4 lineStart, final Point4 lineEnd, final Point4 circleCenter, final float radius) {
        // Treats the line as lineStart + s*(dx, dy) and solves the quadratic in s for the circle;
        // projection and discriminant are its terms divided by the squared length.
        final float dx = lineEnd.getX() - lineStart.getX();
        final float dy = lineEnd.getY() - lineStart.getY();
        final float cx = circleCenter.getX() - lineStart.getX();
        final float cy = circleCenter.getY() - lineStart.getY();
        final float lengthSquared = dx * dx + dy * dy;
        final float projection = (dx * cx + dy * cy) / lengthSquared;
        final float discriminant = projection * projection - (cx * cx + cy * cy - radius * radius) / lengthSquared;
        if (discriminant < 0.0f) {
            return new Point4[0];
        }
        final float root = (float)Math.sqrt(discriminant);
        final float t1 = -projection + root;
        final float t2 = -projection - root;
        // first lies at s = projection - root and second at s = projection + root; a line from
        // (0,0) to (2,0) with a unit circle at (1,0) gives projection 0.5, root 0.5 and the points
        // (0,0) and (2,0).
        final Point4 first = new Point4(lineStart.getX() - dx * t1, lineStart.getY() - t1 * dy);
        Point4 second = null;
        final Point4[] result;
        // A zero discriminant means the line only touches the circle, so a single point is
        // returned.
        if (discriminant == 0.0f) {
            result = new Point4[] { first };
        }
        else {
            second = new Point4(lineStart.getX() - dx * t2, lineStart.getY() - dy * t2);
            result = new Point4[] { first, second };
        }
        return result;
    }
    
    public ArcShape2(final float radius, final GraphicsPathSink sink, final Point4 p1, final Point4 p2, final Point4 p3, final Point4 p4) {
        super(radius, sink, p1, p2, p3, p4);
    }
    
    @Override
    public void buildPath() {
        final float fontMatrix = this.fontMatrix;
        // 0.5522848 is the usual ratio of control-handle length to radius for a cubic Bézier
        // quarter circle; fontMatrix 10 gives a handle of about 5.52.
        final float handle = fontMatrix * 0.5522848f;
        final float x = this.startPoint.getX();
        final float y = this.startPoint.getY();
        // The quarter arcs run from startPoint through (x+r, y+r), (x, y+2r) and (x-r, y+r) back
        // to startPoint, r being fontMatrix, so the circle is centered one radius past startPoint
        // in y.
        this.operandStack.moveToRelative(x, y);
        this.operandStack.addBezier(x, y, x + handle, y, x + fontMatrix, y + fontMatrix - handle, x + fontMatrix, y + fontMatrix);
        this.operandStack.addBezier(x + fontMatrix, y + fontMatrix, x + fontMatrix, y + fontMatrix + handle, x + handle, y + 2.0f * fontMatrix, x, y + 2.0f * fontMatrix);
        this.operandStack.addBezier(x, y + 2.0f * fontMatrix, x - handle, y + 2.0f * fontMatrix, x - fontMatrix, y + fontMatrix + handle, x - fontMatrix, y + fontMatrix);
        this.operandStack.addBezier(x - fontMatrix, y + fontMatrix, x - fontMatrix, y + fontMatrix - handle, x - handle, y, x, y);
    }
    
    public PointCount findIntersection(final Iterator<PathSegment> iterator) {
        Point4 previous = null;
        Point4 lastFound = null;
        int count = 0;
        Point4 found = null;
        // Pairs each segment end point with the previous one and stops at the first pair whose
        // line meets the circle, keeping the later returned point; the test uses the whole line
        // through both points, not only the stretch between them.
        while (found == null && iterator.hasNext()) {
            final PathSegment pathSegment = iterator.next();
            ++count;
            final Point4 endPoint = pathSegment.getEndPoint();
            if (previous != null) {
                final Point4[] intersections = circleIntersections(previous, endPoint, this.center, this.fontMatrix);
                if (intersections.length > 0) {
                    found = intersections[intersections.length - 1];
                    // Coincident end points make the squared length zero and the divisions give
                    // NaN, so such a point is dropped and the walk goes on.
                    if (Float.isNaN(found.getX()) || Float.isNaN(found.getY())) {
                        found = null;
                    }
                }
                else {
                    found = lastFound;
                }
            }
            else {
                found = lastFound;
            }
            previous = endPoint;
            lastFound = found;
        }
        // On a hit, count - 1 is the number of segments read before the one that produced it; a
        // hit on the line between the first two end points gives 1. With no hit, count is every
        // segment read.
        return new PointCount(lastFound, (lastFound == null) ? count : (count - 1));
    }
}
