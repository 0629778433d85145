package com.spire.pdf.packages;

import java.util.Vector;

/**
 * One piece of an outline held for area work: a point that starts a subpath,
 * or a line, quadratic or cubic running monotonically in y from its start (the
 * smaller y) to its end, drawn along the path (direction 1) or against it (-1).
 */
public abstract class CurveSegment {

    /** 1 when the segment runs as the path was drawn, -1 when against it. */
    protected int direction;

    protected CurveSegment(int direction) {
        this.direction = direction;
    }

    /** The degree of the segment: 0 for a point, 1 for a line, 2 for a quadratic. */
    public abstract int getDegree();

    public abstract double xAtY(double y);

    /** x and y where the path enters the segment. */
    public abstract double getTopX();

    public abstract double getTopY();

    /** x and y where the path leaves the segment. */
    public abstract double getBottomX();

    public abstract double getBottomY();

    /** The next parameter after start, up to end, where x turns; end when it does not turn. */
    public abstract double nextVerticalParam(double start, double end);

    public abstract double xAtParam(double t);

    public abstract double yAtParam(double t);

    public abstract double xDerivative(double t, int order);

    public abstract double yDerivative(double t, int order);

    public abstract double getMinX();

    public abstract double getMaxX();

    public abstract double getStartX();

    public abstract double getStartY();

    public abstract double getEndX();

    public abstract double getEndY();

    public abstract CurveSegment reversed();

    public abstract CurveSegment subSegment(double yStart, double yEnd, int direction);

    public abstract double paramAtY(double y);

    public abstract void expandBounds(ClipBounds bounds);

    /** Writes the points after the segment's first one; returns their count. */
    public abstract int getCoordinates(double[] array);

    public int getOrder() {
        return getDegree();
    }

    /** 1 when the segment runs as the path was drawn, -1 when against it. */
    public int getDirection() {
        return direction;
    }

    /**
     * Orders this segment against another over the band of y from range[0] to range[1]: -1 when
     * this one lies to the left, 1 to the right, 0 where the two run together. The band's end is
     * first cut to where either segment ends, then to the first y at which the order changes (the
     * segments cross, or stop or start running together), so the answer holds over the whole band.
     */
    public int findCrossing(CurveSegment other, double[] range) {
        double y0 = range[0];
        double y1 = Math.min(Math.min(range[1], getEndY()), other.getEndY());
        if (y1 <= y0) {
            throw new IllegalStateException("backstepping from " + y0 + " to " + y1);
        }
        range[1] = y1;
        if (getMaxX() <= other.getMinX()) {
            return getMinX() == other.getMaxX() ? 0 : -1;
        }
        if (getMinX() >= other.getMaxX()) {
            return 1;
        }
        int order = orderAt(other, y0);
        // Walk down the band in small steps; where the order changes, narrow the step by halving.
        int steps = 64;
        double step = (y1 - y0) / steps;
        double y = y0;
        for (int i = 1; i <= steps; i++) {
            double next = i == steps ? y1 : y0 + step * i;
            if (orderAt(other, next) != order) {
                double lo = y;
                double hi = next;
                for (int k = 0; k < 60 && hi - lo > Math.max(Math.abs(hi), 1.0) * 1e-14; k++) {
                    double mid = (lo + hi) / 2;
                    if (orderAt(other, mid) == order) {
                        lo = mid;
                    } else {
                        hi = mid;
                    }
                }
                if (hi < y1) {
                    range[1] = Math.max(hi, Math.nextUp(y0));
                }
                return order;
            }
            y = next;
        }
        return order;
    }

    // The order of the two segments at height y, equal x counting as 0.
    private int orderAt(CurveSegment other, double y) {
        double a = xAtY(y);
        double b = other.xAtY(y);
        if (Math.abs(a - b) <= Math.max(Math.abs(a), Math.abs(b)) * 1e-10) {
            return 0;
        }
        return a < b ? -1 : 1;
    }

    /** 1 when a ray from (x, y) to the left crosses the segment, else 0. */
    public int countCrossings(double x, double y) {
        if (y >= getStartY() && y < getEndY() && x < getMaxX() && (x < getMinX() || x < xAtY(y))) {
            return 1;
        }
        return 0;
    }

    public boolean crosses(BoundedRegion region) {
        return isInside(region);
    }

    /**
     * True when the segment enters the region; else, when it passes wholly on
     * the region's left, adds its crossing to the region and returns false.
     */
    public boolean isInside(BoundedRegion region) {
        double bx1 = region.getMinX();
        double by1 = region.getMinY();
        double bx2 = region.getMaxX();
        double by2 = region.getMaxY();
        if (getMinX() >= bx2) {
            return false;
        }
        double ys = getStartY();
        double ye = getEndY();
        if (ye <= by1 || ys >= by2) {
            return false;
        }
        double ystart = Math.max(ys, by1);
        double yend = Math.min(ye, by2);
        double tstart = ys < by1 ? paramAtY(by1) : 0.0;
        double tend = ye > by2 ? paramAtY(by2) : 1.0;
        boolean left = false;
        boolean right = false;
        double t = tstart;
        while (true) {
            double x = xAtParam(t);
            if (x < bx2) {
                if (right || x > bx1) {
                    return true;
                }
                left = true;
            } else {
                if (left) {
                    return true;
                }
                right = true;
            }
            if (t >= tend) {
                break;
            }
            t = nextVerticalParam(t, tend);
        }
        if (left) {
            region.addCrossing(ystart, yend, this.direction);
        }
        return false;
    }

    /** Starts a subpath at (x, y). */
    public static void addMove(Vector segments, double x, double y) {
        segments.add(new PointSegment(x, y));
    }

    /** Adds the line from (x0, y0) to (x1, y1); a level line bounds nothing and is left out. */
    public static void addLine(Vector segments, double x0, double y0, double x1, double y1) {
        if (y0 < y1) {
            segments.add(new LineCurve(x0, y0, x1, y1, 1));
        } else if (y0 > y1) {
            segments.add(new LineCurve(x1, y1, x0, y0, -1));
        }
    }

    /** Adds the quadratic from (x0, y0) through coords[0..1] to coords[2..3], split where it turns in y. */
    public static void addQuad(Vector segments, double x0, double y0, double[] coords) {
        double y1 = coords[3];
        if (y0 > y1) {
            CubicBezier.addSplitCurve(segments, new double[10], coords[2], y1, coords[0], coords[1], x0, y0, -1);
        } else if (y0 != y1 || y0 != coords[1]) {
            CubicBezier.addSplitCurve(segments, new double[10], x0, y0, coords[0], coords[1], coords[2], y1, 1);
        }
    }

    /** Adds the cubic from (x0, y0) through coords[0..3] to coords[4..5], split where it turns in y. */
    public static void addCubic(Vector segments, double x0, double y0, double[] coords) {
        double y1 = coords[5];
        Vector cubics = new Vector();
        if (y0 > y1) {
            CubicCurve3.splitCurve(cubics, new double[23], coords[4], y1, coords[2], coords[3], coords[0], coords[1], x0, y0, -1);
        } else if (y0 != y1 || y0 != coords[1] || y0 != coords[3]) {
            CubicCurve3.splitCurve(cubics, new double[23], x0, y0, coords[0], coords[1], coords[2], coords[3], coords[4], y1, 1);
        }
        for (int i = 0; i < cubics.size(); i++) {
            segments.add(new CubicCurveSegment((Curve) cubics.get(i)));
        }
    }

    public static void addCubicSegments(Vector segments, double x0, double y0, double[] coords) {
        addCubic(segments, x0, y0, coords);
    }

    public static void addQuadSegments(Vector segments, double x0, double y0, double[] coords) {
        addQuad(segments, x0, y0, coords);
    }
}
