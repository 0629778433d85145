package com.spire.pdf.packages;

/**
 * A line or quadratic segment of an outline, running monotonically in y from its start (the smaller y)
 * to its end, drawn along the path (direction 1) or against it (-1).
 * Each query has two names here, one defaulting to the other: a segment
 * answers under the one it overrides.
 */
public abstract class CurveBase extends CurveSegment {

    protected CurveBase(int direction) {
        super(direction);
    }

    @Override
    public double xAtY(double y) {
        return evaluate(y);
    }

    @Override
    public double getTopX() {
        return getXLast();
    }

    @Override
    public double getBottomX() {
        return getXFirst();
    }

    @Override
    public double nextVerticalParam(double start, double end) {
        return selectX(start, end);
    }

    @Override
    public double xAtParam(double t) {
        return getXAt(t);
    }

    @Override
    public double yAtParam(double t) {
        return getYAt(t);
    }

    @Override
    public double xDerivative(double t, int order) {
        return getXPolyCoeff(t, order);
    }

    @Override
    public double yDerivative(double t, int order) {
        return getYPolyCoeff(t, order);
    }

    @Override
    public CurveSegment reversed() {
        return reverse();
    }

    @Override
    public CurveSegment subSegment(double yStart, double yEnd, int direction) {
        return subCurve(yStart, yEnd, direction);
    }

    @Override
    public double paramAtY(double y) {
        return getTForY(y);
    }

    @Override
    public void expandBounds(ClipBounds bounds) {
        enlarge(bounds);
    }

    @Override
    public int getCoordinates(double[] array) {
        return getEndpoints(array);
    }

    @Override
    public boolean isInside(BoundedRegion region) {
        return intersects(region);
    }

    public abstract double getMinX();

    public abstract double getMaxX();

    public abstract CurveBase reverse();

    /** Writes the points after the segment's start (its control points, then its last point); returns their count. */
    public abstract int getEndpoints(double[] coords);

    /** The degree of the segment's polynomial: 1 for a line, 2 for a quadratic. */
    public int getKind() {
        return getDegree();
    }

    public int getDegree() {
        return getKind();
    }

    public double getXStart() {
        return getStartX();
    }

    public double getStartX() {
        return getXStart();
    }

    public double getYStart() {
        return getStartY();
    }

    public double getStartY() {
        return getYStart();
    }

    public double getXEnd() {
        return getEndX();
    }

    public double getEndX() {
        return getXEnd();
    }

    public double getYEnd() {
        return getEndY();
    }

    public double getEndY() {
        return getYEnd();
    }

    /** The x where the path enters the segment. */
    public double getXFirst() {
        return getLeftX();
    }

    public double getLeftX() {
        return getXFirst();
    }

    /** The x where the path leaves the segment. */
    public double getXLast() {
        return getRightX();
    }

    public double getRightX() {
        return getXLast();
    }

    public double getYFirst() {
        return getTopY();
    }

    public double getTopY() {
        return getYFirst();
    }

    public double getYLast() {
        return getBottomY();
    }

    public double getBottomY() {
        return getYLast();
    }

    /** x at the parameter t in [0, 1]. */
    public double getXAt(double t) {
        return getXAtT(t);
    }

    public double getXAtT(double t) {
        return getXAt(t);
    }

    /** y at the parameter t in [0, 1]. */
    public double getYAt(double t) {
        return getYAtT(t);
    }

    public double getYAtT(double t) {
        return getYAt(t);
    }

    /** The deriv-th derivative of x at t. */
    public double getXPolyCoeff(double t, int deriv) {
        return getXDerivative(t, deriv);
    }

    public double getXDerivative(double t, int deriv) {
        return getXPolyCoeff(t, deriv);
    }

    /** The deriv-th derivative of y at t. */
    public double getYPolyCoeff(double t, int deriv) {
        return getYDerivative(t, deriv);
    }

    public double getYDerivative(double t, int deriv) {
        return getYPolyCoeff(t, deriv);
    }

    /** The parameter where the segment reaches y. */
    public double getTForY(double y) {
        return getTAtY(y);
    }

    public double getTAtY(double y) {
        return getTForY(y);
    }

    /** The segment's x at y. */
    public double evaluate(double y) {
        return getXAtY(y);
    }

    public double getXAtY(double y) {
        return evaluate(y);
    }

    /** The next parameter after t0, up to t1, where x turns; t1 when it does not turn. */
    public double selectX(double t0, double t1) {
        return findExtremum(t0, t1);
    }

    public double findExtremum(double t0, double t1) {
        return selectX(t0, t1);
    }

    /** The part of the segment between ystart and yend, running in the direction given. */
    public CurveBase subCurve(double ystart, double yend, int dir) {
        return getSubCurve(ystart, yend, dir);
    }

    public CurveBase getSubCurve(double ystart, double yend, int dir) {
        return subCurve(ystart, yend, dir);
    }

    /** Grows the bounds to hold the segment. */
    public void enlarge(ClipBounds bounds) {
        appendTo(bounds);
    }

    public void appendTo(ClipBounds bounds) {
        enlarge(bounds);
    }

    /** This segment when it already runs in the direction, else its reverse. */
    public CurveBase withDirection(int dir) {
        return this.direction == dir ? this : reverse();
    }

    public CurveBase getWithDirection(int dir) {
        return withDirection(dir);
    }

    /** The control points as text; a segment without any has none. */
    public String toString2() {
        return "";
    }

    public static String formatCoord(double v) {
        return Double.toString(v);
    }

    @Override
    public String toString() {
        return "(" + formatCoord(getXStart()) + ", " + formatCoord(getYStart()) + ")" + toString2()
                + " (" + formatCoord(getXEnd()) + ", " + formatCoord(getYEnd()) + ") " + this.direction;
    }

    /** -1 when x1 lies left of x2, 1 when right, 0 when they meet. */
    public static int orderAt(double x1, double x2) {
        return x1 < x2 ? -1 : (x1 > x2 ? 1 : 0);
    }

    /**
     * The order of this segment against the other one from yrange[0] on; yrange[1]
     * is cut down to where that order holds (the segments' ends, or where they cross).
     */
    public int compareTo(CurveBase other, double[] yrange) {
        double y0 = yrange[0];
        double y1 = Math.min(Math.min(yrange[1], getYEnd()), other.getYEnd());
        yrange[1] = y1;
        final int steps = 16;
        int order = orderAt(evaluate(y0), other.evaluate(y0));
        double prevY = y0;
        for (int i = 1; i <= steps; i++) {
            double y = y0 + (y1 - y0) * i / steps;
            int now = orderAt(evaluate(y), other.evaluate(y));
            if (now != 0) {
                if (order == 0) {
                    order = now;
                } else if (now != order) {
                    double lo = prevY;
                    double hi = y;
                    for (int k = 0; k < 60 && lo < hi; k++) {
                        double mid = (lo + hi) / 2.0;
                        if (mid <= lo || mid >= hi) {
                            break;
                        }
                        if (orderAt(evaluate(mid), other.evaluate(mid)) == order) {
                            lo = mid;
                        } else {
                            hi = mid;
                        }
                    }
                    yrange[1] = hi;
                    return order;
                }
            }
            prevY = y;
        }
        return order;
    }

    /**
     * True when the segment enters the region; else, when it passes wholly on
     * the region's left, adds its crossing to the region and returns false.
     */
    public boolean intersects(BoundedRegion bounds) {
        return super.isInside(bounds);
    }
}
