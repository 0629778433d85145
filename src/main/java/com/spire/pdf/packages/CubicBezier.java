/*
 * Represents a quadratic curve piece from (x0,y0) through control (cx,cy) to (x1,y1), with
 * direction recording whether it runs in the original order. addSplitCurve cuts a curve at its y
 * turning point and addCurve orders each piece by rising y, dropping flat ones. Point queries map
 * y to the parameter t with solveQuadraticRoot and evaluate the power-basis coefficients polyX and
 * polyY; getSubCurve and subdivide cut pieces by de Casteljau splitting.
 */
package com.spire.pdf.packages;

import java.util.Vector;

/* Quadratic curve segment running monotonically in y. */
public final class CubicBezier extends CurveBase {
    /**
     * Coefficients of y(t) = polyY0 + polyY1*t + polyY2*t^2, derived in the constructor from the
     * clamped control y.
     */
    private double polyY2;
    private double polyY1;
    private double polyY0;
    /**
     * minX and maxX bound the control triangle, which contains the curve, not the curve's exact
     * extent.
     */
    private double minX;
    private double maxX;
    /**
     * Power-basis x(t) coefficients, same form as the polyY fields.
     */
    private double polyX0;
    private double polyX1;
    private double polyX2;
    private double x0;
    private double y0;
    private double cx;
    private double cy;
    private double x1;
    private double y1;
    
    @Override
    public double getRightX() {
        return (this.direction == 1) ? this.x0 : this.x1;
    }
    
    @Override
    public double getStartX() {
        return this.x0;
    }
    
    public CubicBezier(final double x0, final double y0, final double cx, final double cy, final double x1, final double y1, final int direction) {
        super(direction);
        // Clamping the control y into [y0, y1] keeps y(t) monotone on [0,1]; for y0 = 0, y1 = 10
        // and cy = 12 the stored cy becomes 10.
        double b = cy;
        if (b < y0) {
            b = y0;
        }
        else if (b > y1) {
            b = y1;
        }
        this.x0 = x0;
        this.y0 = y0;
        this.cx = cx;
        this.cy = b;
        this.x1 = x1;
        this.y1 = y1;
        this.minX = Math.min(Math.min(x0, x1), cx);
        this.maxX = Math.max(Math.max(x0, x1), cx);
        this.polyX0 = x0;
        // From expanding (1-t)^2*x0 + 2t(1-t)*cx + t^2*x1: for x0 = 0, cx = 2, x1 = 6 this gives 0
        // + 4t + 2t^2, which is 6 at t = 1.
        this.polyX1 = cx + cx - x0 - x0;
        this.polyX2 = x0 - cx - cx + x1;
        this.polyY0 = y0;
        this.polyY1 = b + b - y0 - y0;
        this.polyY2 = y0 - b - b + y1;
    }
    
    @Override
    public double getEndX() {
        return this.x1;
    }
    
    public static void addCurve(final Vector curves, final double x0, final double y0, final double cx, final double cy, final double x1, final double y1, int direction) {
        // Pieces whose y falls are stored with their ends swapped and direction negated; pieces
        // with equal end y are not added at all.
        if (y0 > y1) {
            curves.add(new CubicBezier(x1, y1, cx, cy, x0, y0, -direction));
        }
        else if (y1 > y0) {
            curves.add(new CubicBezier(x0, y0, cx, cy, x1, y1, direction));
        }
    }
    
    @Override
    public double getLeftX() {
        return (this.direction == -1) ? this.x0 : this.x1;
    }
    
    @Override
    public double getEndY() {
        return this.y1;
    }
    
    @Override
    public double getMaxX() {
        return this.maxX;
    }
    
    public static int solveMonotoneRoot(final double y0, final double cy, final double y1, final double[] pTs) {
        int retCount = 0;
        // Runs only when cy lies outside [y0, y1]; the turning point of y(t) is at t =
        // (y0-cy)/(y0-2cy+y1), kept only if strictly inside (0,1). For y0 = 0, cy = 10, y1 = 4
        // that is -10/-16 = 0.625. A zero denominator gives no root.
        if (!(y0 <= cy) || !(cy <= y1)) {
            final double yd0 = y0 - cy;
            final double yd2 = y1 - cy + yd0;
            double t;
            if (yd2 != 0.0 && (!((t = yd0 / yd2) <= 0.0) && !(t >= 1.0))) {
                pTs[retCount++] = t;
            }
        }
        return retCount;
    }
    
    /**
     * Returns a t in [0,1] with v0 + v1*t + v2*t^2 = y, solving linearly when v2 is zero.
     */
    public static double solveQuadraticRoot(final double y, final double v0, final double v1, final double v2) {
        final double y2 = v0 - y;
        double t;
        if (v2 == 0.0) {
            t = -y2 / v1;
            if (t >= 0.0 && t <= 1.0) {
                return t;
            }
        }
        else {
            final double disc = v1 * v1 - 4.0 * v2 * y2;
            if (disc >= 0.0) {
                final double discroot = Math.sqrt(disc);
                // Adds the root term with v1's sign so no cancellation happens; d/v2 and y2/d are
                // then the two roots.
                final double v3 = (v1 < 0.0) ? (discroot - v1) : (-v1 - discroot);
                final double d = v3 / 2.0;
                t = d / v2;
                if (t >= 0.0 && t <= 1.0) {
                    return t;
                }
                if (d != 0.0) {
                    t = y2 / d;
                    if (t >= 0.0 && t <= 1.0) {
                        return t;
                    }
                }
            }
        }
        // no root inside [0, 1]: pick the end whose average value lies above zero
        final double y3 = (y2 + v1 + v2 + y2) / 2.0;
        // y3 is the mean of f(0) = y2 and f(1) = y2 + v1 + v2; for f(0) = 1 and f(1) = 3 it is 2,
        // giving t = 0.
        if (0.0 < y3) {
            t = 0.0;
        }
        else {
            t = 1.0;
        }
        return t;
    }
    
    /**
     * De Casteljau split of the quadratic at line[off..off+5]: the first half stays at off..off+5
     * and the second goes to off+4..off+9, sharing the split point at off+4, so line needs at
     * least off + 10 entries.
     */
    public static void subdivide(final double[] line, final int off, final double t) {
        final double eqn0 = line[off + 4];
        // The end point is copied out first because off+4 is overwritten with the split point
        // below.
        line[off + 8] = eqn0;
        final double eqn2 = line[off + 5];
        line[off + 9] = eqn2;
        final double eqnc0 = line[off + 2];
        final double eqnc2 = line[off + 3];
        final double eqnm0 = eqnc0 + t * (eqn0 - eqnc0);
        final double eqnm2 = eqnc2 + t * (eqn2 - eqnc2);
        final double n0 = line[off + 0];
        final double n2 = line[off + 1];
        final double d2 = line[off + 2] = n0 + t * (eqnc0 - n0);
        final double d3 = line[off + 3] = n2 + t * (eqnc2 - n2);
        line[off + 4] = d2 + t * (eqnm0 - d2);
        line[off + 5] = d3 + t * (eqnm2 - d3);
        line[off + 6] = eqnm0;
        line[off + 7] = eqnm2;
    }
    
    @Override
    public CurveBase getSubCurve(final double ystart, final double yend, final int newDirection) {
        double t0;
        // A request covering the whole piece in y reuses it with only the direction changed.
        if (ystart <= this.y0) {
            if (yend >= this.y1) {
                return getWithDirection(newDirection);
            }
            t0 = 0.0;
        }
        else {
            t0 = solveQuadraticRoot(ystart, this.polyY0, this.polyY1, this.polyY2);
        }
        final double t2 = (yend >= this.y1) ? 1.0 : solveQuadraticRoot(yend, this.polyY0, this.polyY1, this.polyY2);
        final double[] line = new double[10];
        line[0] = this.x0;
        line[1] = this.y0;
        line[2] = this.cx;
        line[3] = this.cy;
        line[4] = this.x1;
        line[5] = this.y1;
        int off = 0;
        // Cutting at t2 first leaves the part [0, t2] at offset 0; t0 is then rescaled into that
        // part (t0 = 0.25, t2 = 0.5 gives a second cut at 0.5), and the wanted middle piece sits
        // at offset 4.
        if (t2 < 1.0) {
            subdivide(line, off, t2);
        }
        if (t0 <= 0.0) {
            off = 0;
        }
        else {
            subdivide(line, off, t0 / t2);
            off = 4;
        }
        // ystart and yend are used as given instead of the computed end y values, so the new
        // piece's ends match the request exactly.
        return new CubicBezier(line[off + 0], ystart, line[off + 2], line[off + 3], line[off + 4], yend, newDirection);
    }
    
    @Override
    public double getXDerivative(final double t, final int deriv) {
        switch (deriv) {
            case 0: {
                // Horner form of x(t); cases 1 and 2 are the first and second derivatives.
                return this.polyX0 + t * (this.polyX1 + t * this.polyX2);
            }
            case 1: {
                return this.polyX1 + 2.0 * t * this.polyX2;
            }
            case 2: {
                return 2.0 * this.polyX2;
            }
            default: {
                return 0.0;
            }
        }
    }
    
    public double getCtrlX() {
        return this.cx;
    }
    
    @Override
    public double getTAtY(final double y) {
        double t;
        if (y <= this.y0) {
            t = 0.0;
        }
        else if (y >= this.y1) {
            t = 1.0;
        }
        else {
            t = solveQuadraticRoot(y, this.polyY0, this.polyY1, this.polyY2);
        }
        return t;
    }
    
    @Override
    public int getEndpoints(final double[] pts) {
        // Writes the control point and then the end chosen by direction, and returns the number of
        // points written.
        pts[0] = this.cx;
        pts[1] = this.cy;
        if (this.direction == 1) {
            pts[2] = this.x1;
            pts[3] = this.y1;
        }
        else {
            pts[2] = this.x0;
            pts[3] = this.y0;
        }
        return 2;
    }
    
    public static void addSplitCurve(final Vector curves, final double[] pTs, final double x0, final double y0, final double cx, final double cy, final double x1, final double y1, final int direction) {
        // pTs must hold at least 10 entries: it first receives the split t, then is reused as the
        // subdivide buffer.
        if (solveMonotoneRoot(y0, cy, y1, pTs) == 0) {
            addCurve(curves, x0, y0, cx, cy, x1, y1, direction);
        }
        else {
            final double split = pTs[0];
            pTs[0] = x0;
            pTs[1] = y0;
            pTs[2] = cx;
            pTs[3] = cy;
            pTs[4] = x1;
            pTs[5] = y1;
            subdivide(pTs, 0, split);
            // Direction decides which half is added first: offset 0 then 4 for direction 1,
            // reversed otherwise.
            final int o1 = (direction == 1) ? 0 : 4;
            final int o2 = 4 - o1;
            addCurve(curves, pTs[o1 + 0], pTs[o1 + 1], pTs[o1 + 2], pTs[o1 + 3], pTs[o1 + 4], pTs[o1 + 5], direction);
            addCurve(curves, pTs[o2 + 0], pTs[o2 + 1], pTs[o2 + 2], pTs[o2 + 3], pTs[o2 + 4], pTs[o2 + 5], direction);
        }
    }
    
    @Override
    public double getBottomY() {
        return (this.direction == -1) ? this.y0 : this.y1;
    }
    
    @Override
    public int getDegree() {
        return 2;
    }
    
    @Override
    public double getMinX() {
        return this.minX;
    }
    
    @Override
    public double getTopY() {
        return (this.direction == 1) ? this.y0 : this.y1;
    }
    
    @Override
    public String toString2() {
        return StringDecoder.decode("") + formatCoord(this.cx) + LiteralDecoder.decode("") + formatCoord(this.cy) + StringDecoder.decode("");
    }
    
    @Override
    public double findExtremum(final double t0, final double t2) {
        // Zero of x'(t) = polyX1 + 2*polyX2*t; if polyX2 is zero the quotient is infinite or NaN,
        // both comparisons fail and t2 is returned.
        final double t3 = -this.polyX1 / (2.0 * this.polyX2);
        if (t3 > t0 && t3 < t2) {
            return t3;
        }
        return t2;
    }
    
    @Override
    public double getXAtT(final double t) {
        return this.polyX0 + t * (this.polyX1 + t * this.polyX2);
    }
    
    public double getCtrlY() {
        return this.cy;
    }
    
    @Override
    public double getXAtY(final double y) {
        double x;
        // y outside [y0, y1] clamps to the matching end x instead of solving.
        if (y <= this.y0) {
            x = this.x0;
        }
        else if (y >= this.y1) {
            x = this.x1;
        }
        else {
            x = this.getXAtT(this.getTAtY(y));
        }
        return x;
    }
    
    @Override
    public CurveBase reverse() {
        return new CubicBezier(this.x0, this.y0, this.cx, this.cy, this.x1, this.y1, -this.direction);
    }
    
    @Override
    public double getYDerivative(final double t, final int deriv) {
        switch (deriv) {
            case 0: {
                return this.polyY0 + t * (this.polyY1 + t * this.polyY2);
            }
            case 1: {
                return this.polyY1 + 2.0 * t * this.polyY2;
            }
            case 2: {
                return 2.0 * this.polyY2;
            }
            default: {
                return 0.0;
            }
        }
    }
    
    @Override
    public double getStartY() {
        return this.y0;
    }
    
    @Override
    public double getYAtT(final double t) {
        return this.polyY0 + t * (this.polyY1 + t * this.polyY2);
    }
    
    @Override
    public void appendTo(final ClipBounds bounds) {
        bounds.addPoint(this.x0, this.y0);
        // Since y is monotone, only an interior x turning point can lie outside the end points, so
        // it is the sole extra point added.
        final double t = -this.polyX1 / (2.0 * this.polyX2);
        if (t > 0.0 && t < 1.0) {
            bounds.addPoint(this.getXAtT(t), this.getYAtT(t));
        }
        bounds.addPoint(this.x1, this.y1);
    }
}
