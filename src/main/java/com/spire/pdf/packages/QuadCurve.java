package com.spire.pdf.packages;

/**
 * A quadratic Bezier curve moved so that it starts at the origin, for counting how a path
 * winds around a point or crosses a rectangle: with end (ax, ay) and control (bx, by), its
 * point at t is (t(tAx + Bx), t(tAy + By)), where A = end - 2 control and B = 2 control.
 */
public class QuadCurve {
    private static final double DELTA = PathGeometry3.EPSILON;

    public final double ax;
    public final double ay;
    public final double bx;
    public final double by;
    private final double coefAx;
    private final double coefAy;
    private final double coefBx;
    private final double coefBy;

    public QuadCurve(double x1, double y1, double cx, double cy, double x2, double y2) {
        ax = x2 - x1;
        ay = y2 - y1;
        bx = cx - x1;
        by = cy - y1;
        coefBx = bx + bx;
        coefAx = ax - coefBx;
        coefBy = by + by;
        coefAy = ay - coefBy;
    }

    /** The parameters t at which the curve's x equals px, into roots; their count. */
    public int solveForX(double[] roots, double px) {
        double[] equation = {-px, coefBx, coefAx};
        return PathGeometry3.solveQuadratic(equation, roots);
    }

    /** The parameters at which x, then y, turn back (where their derivatives vanish); their count. */
    public int solveExtremum(double[] roots) {
        int count = 0;
        if (coefAx != 0.0) {
            roots[count++] = -coefBx / (coefAx + coefAx);
        }
        if (coefAy != 0.0) {
            roots[count++] = -coefBy / (coefAy + coefAy);
        }
        return count;
    }

    /**
     * Adds to segments, four numbers each (t, x, y, id), the curve points at the given
     * parameters that lie on the curve and whose x is between minX and maxX; the id goes up
     * by one for each point added when changeId is set. Answers the new length of segments.
     */
    public int emitSegments(double[] segments, int count, double[] roots, int rootCount,
                            double minX, double maxX, boolean changeId, int id) {
        for (int i = 0; i < rootCount; i++) {
            double t = roots[i];
            if (t > -DELTA && t < 1 + DELTA) {
                double rx = t * (t * coefAx + coefBx);
                if (minX <= rx && rx <= maxX) {
                    segments[count++] = t;
                    segments[count++] = rx;
                    segments[count++] = t * (t * coefAy + coefBy);
                    segments[count++] = id;
                    if (changeId) {
                        id++;
                    }
                }
            }
        }
        return count;
    }

    /**
     * How many times, counted by direction, the curve crosses the vertical ray below the
     * point where x is the root, from the parameters the roots give: crossings at the curve's
     * ends count by the curve's direction there, those inside when the curve lies below y2.
     */
    public int windingNumber(double[] roots, int rootCount, double y1, double y2) {
        int cross = 0;
        for (int i = 0; i < rootCount; i++) {
            double t = roots[i];
            if (t < -DELTA || t > 1 + DELTA) {
                continue;
            }
            if (t < DELTA) {
                if (y1 < 0.0 && (bx != 0.0 ? bx : ax - bx) < 0.0) {
                    cross--;
                }
                continue;
            }
            if (t > 1 - DELTA) {
                if (y1 < ay && (ax != bx ? ax - bx : bx) > 0.0) {
                    cross++;
                }
                continue;
            }
            double ry = t * (t * coefAy + coefBy);
            if (ry > y2) {
                double slope = t * coefAx + bx;
                if (slope > -DELTA && slope < DELTA) {
                    continue;
                }
                cross += slope > 0.0 ? 1 : -1;
            }
        }
        return cross;
    }
}
