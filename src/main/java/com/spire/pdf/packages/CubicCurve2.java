/*
 * Abstract cubic curve whose subclasses supply storage through the twelve getters and the
 * eight-double setCurve, which every other setCurve overload and both subdivision routines funnel
 * into. Points 1 and 4 are the ends and points 2 and 3 the controls, as subdivision keeps 1 and 4
 * on the outer ends. Flatness comes from the control points measured against the end-to-end line.
 * Hit tests go through PathGeometry3 coverage counts, where an odd count means inside, and
 * painting walks the curve with PathSegmentIterator2 under a transform.
 */
package com.spire.pdf.packages;

public abstract class CubicCurve2 implements GraphicsCanvas, Cloneable {
    public abstract Point getP1();

    public abstract double getX1();

    public abstract double getY1();

    public abstract Point getP2();

    public abstract double getX2();

    public abstract double getY2();

    public abstract Point getP3();

    public abstract double getX3();

    public abstract double getY3();

    public abstract Point getP4();

    public abstract double getX4();

    public abstract double getY4();

    /**
     * The only abstract setter; the point, array and curve overloads read their inputs and pass
     * them here in the order start, first control, second control, end.
     */
    public abstract void setCurve(double x1, double y1, double x2, double y2, double x3, double y3, double x4, double y4);

    /**
     * Reads four consecutive Points from offset, so points needs at least offset + 4 elements, or
     * an ArrayIndexOutOfBoundsException is thrown before anything is set.
     */
    public void setCurve(Point[] points, int offset) {
        setCurve(points[offset + 0].getX(), points[offset + 0].getY(), points[offset + 1].getX(), points[offset + 1].getY(), points[offset + 2].getX(), points[offset + 2].getY(), points[offset + 3].getX(), points[offset + 3].getY());
    }

    /**
     * Reads eight consecutive doubles as x,y pairs; offset 8, for example, takes coords[8] through
     * coords[15].
     */
    public void setCurve(double[] coords, int offset) {
        setCurve(coords[offset + 0], coords[offset + 1], coords[offset + 2], coords[offset + 3], coords[offset + 4], coords[offset + 5], coords[offset + 6], coords[offset + 7]);
    }

    public void setCurve(Point p1, Point cp1, Point cp2, Point p2) {
        setCurve(p1.getX(), p1.getY(), cp1.getX(), cp1.getY(), cp2.getX(), cp2.getY(), p2.getX(), p2.getY());
    }

    /**
     * Passing this curve itself is harmless, because all eight getters are evaluated before
     * setCurve runs.
     */
    public void setCurve(CubicCurve2 c) {
        setCurve(c.getX1(), c.getY1(), c.getX2(), c.getY2(), c.getX3(), c.getY3(), c.getX4(), c.getY4());
    }

    /**
     * Same measure as getFlatness without the square root, so it must be compared with a squared
     * tolerance.
     */
    public double getFlatnessSq() {
        return maxDistanceSq(getX1(), getY1(), getX2(), getY2(), getX3(), getY3(), getX4(), getY4());
    }

    public double getFlatness() {
        return flatnessOf(getX1(), getY1(), getX2(), getY2(), getX3(), getY3(), getX4(), getY4());
    }

    public static double flatnessOf(double x1, double y1, double cx1, double cy1, double cx2, double cy2, double x2, double y2) {
        return Math.sqrt(maxDistanceSq(x1, y1, cx1, cy1, cx2, cy2, x2, y2));
    }

    public static double flatnessAt(double[] coords, int offset) {
        return flatnessOf(coords[offset + 0], coords[offset + 1], coords[offset + 2], coords[offset + 3], coords[offset + 4], coords[offset + 5], coords[offset + 6], coords[offset + 7]);
    }

    /**
     * Returns the larger of the two values PerspectiveContext.segmentDistanceSq gives for the end
     * pair (x1,y1)-(x2,y2), taken once with each control point.
     */
    public static double maxDistanceSq(double x1, double y1, double cx1, double cy1, double cx2, double cy2, double x2, double y2) {
        double cy12 = cy1;
        double cx12 = cx1;
        double d1 = PerspectiveContext.segmentDistanceSq(x1, y1, x2, y2, cx12, cy12);
        return Math.max(d1, PerspectiveContext.segmentDistanceSq(x1, y1, x2, y2, cx2, cy2));
    }

    public static int countDifferences(double[] points, double[] others) {
        return PathGeometry3.solveCubic(points, others);
    }

    public static int countSegments(double[] points) {
        return countDifferences(points, points);
    }

    public static double maxDistanceSqAt(double[] coords, int offset) {
        return maxDistanceSq(coords[offset + 0], coords[offset + 1], coords[offset + 2], coords[offset + 3], coords[offset + 4], coords[offset + 5], coords[offset + 6], coords[offset + 7]);
    }

    @Override
    public NumericSink getPaint(AffineMatrix3 at) {
        return new PathSegmentIterator2(this, this, at);
    }

    // Splits the curve at its midpoint into a left and a right half.
    public static void subdivide(double[] curve, int c1off, double[] left, int l1off, double[] right, int r1off) {
        double x1 = curve[c1off + 0];
        double y1 = curve[c1off + 1];
        double ctrlx1 = curve[c1off + 2];
        double ctrly1 = curve[c1off + 3];
        double ctrlx2 = curve[c1off + 4];
        double ctrly2 = curve[c1off + 5];
        double x2 = curve[c1off + 6];
        double y2 = curve[c1off + 7];
        // Midpoint averaging in three rounds. For ends (0,0) and (2,0) with controls (0,2) and
        // (2,2): midCtrl is (1,2), leftCtrl1 is (0,1), rightCtrl2 is (2,1), leftCtrl2 is (0.5,1.5)
        // and rightCtrl1 is (1.5,1.5). The shared split point is then (1,1.5). All inputs are read
        // before any output is written, so left or right may be curve at the same offset.
        double midCtrlX = (ctrlx1 + ctrlx2) / 2.0;
        double midCtrlY = (ctrly1 + ctrly2) / 2.0;
        double leftCtrlX1 = (ctrlx1 + x1) / 2.0;
        double leftCtrlY1 = (ctrly1 + y1) / 2.0;
        double rightCtrlX2 = (ctrlx2 + x2) / 2.0;
        double rightCtrlY2 = (ctrly2 + y2) / 2.0;
        double leftCtrlX2 = (leftCtrlX1 + midCtrlX) / 2.0;
        double leftCtrlY2 = (leftCtrlY1 + midCtrlY) / 2.0;
        double rightCtrlX1 = (midCtrlX + rightCtrlX2) / 2.0;
        double rightCtrlY1 = (midCtrlY + rightCtrlY2) / 2.0;
        double midX = (leftCtrlX2 + rightCtrlX1) / 2.0;
        double midY = (leftCtrlY2 + rightCtrlY1) / 2.0;
        // A null array skips that half, so a caller can ask for only one side.
        if (left != null) {
            left[l1off + 0] = x1;
            left[l1off + 1] = y1;
            left[l1off + 2] = leftCtrlX1;
            left[l1off + 3] = leftCtrlY1;
            left[l1off + 4] = leftCtrlX2;
            left[l1off + 5] = leftCtrlY2;
            left[l1off + 6] = midX;
            left[l1off + 7] = midY;
        }
        if (right != null) {
            right[r1off + 0] = midX;
            right[r1off + 1] = midY;
            right[r1off + 2] = rightCtrlX1;
            right[r1off + 3] = rightCtrlY1;
            right[r1off + 4] = rightCtrlX2;
            right[r1off + 5] = rightCtrlY2;
            right[r1off + 6] = x2;
            right[r1off + 7] = y2;
        }
    }

    public void subdivide(CubicCurve2 left, CubicCurve2 right) {
        subdivideInto(this, left, right);
    }

    /**
     * Uses the array version's arithmetic through getters and setCurve. Left or right may be curve
     * itself, since every getter is read first, and a null half is skipped.
     */
    public static void subdivideInto(CubicCurve2 curve, CubicCurve2 left, CubicCurve2 right) {
        double x1 = curve.getX1();
        double y1 = curve.getY1();
        double ctrlx1 = curve.getX2();
        double ctrly1 = curve.getY2();
        double ctrlx2 = curve.getX3();
        double ctrly2 = curve.getY3();
        double x2 = curve.getX4();
        double y2 = curve.getY4();
        double midCtrlX = (ctrlx1 + ctrlx2) / 2.0;
        double midCtrlY = (ctrly1 + ctrly2) / 2.0;
        double leftCtrlX1 = (ctrlx1 + x1) / 2.0;
        double leftCtrlY1 = (y1 + ctrly1) / 2.0;
        double rightCtrlX2 = (x2 + ctrlx2) / 2.0;
        double rightCtrlY2 = (y2 + ctrly2) / 2.0;
        double leftCtrlX2 = (leftCtrlX1 + midCtrlX) / 2.0;
        double leftCtrlY2 = (leftCtrlY1 + midCtrlY) / 2.0;
        double rightCtrlX1 = (rightCtrlX2 + midCtrlX) / 2.0;
        double rightCtrlY1 = (rightCtrlY2 + midCtrlY) / 2.0;
        double midX = (leftCtrlX2 + rightCtrlX1) / 2.0;
        double midY = (leftCtrlY2 + rightCtrlY1) / 2.0;
        if (left != null) {
            left.setCurve(x1, y1, leftCtrlX1, leftCtrlY1, leftCtrlX2, leftCtrlY2, midX, midY);
        }
        if (right != null) {
            right.setCurve(midX, midY, rightCtrlX1, rightCtrlY1, rightCtrlX2, rightCtrlY2, x2, y2);
        }
    }

    @Override
    public boolean isPathVisible(ClipBounds r) {
        return containsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public boolean isClipped(ClipBounds r) {
        return intersectsRect(r.getX(), r.getY(), r.getWidth(), r.getHeight());
    }

    @Override
    public boolean containsShape(Point p) {
        return containsPoint(p.getX(), p.getY());
    }

    @Override
    public boolean containsPoint(double px, double py) {
        return PathGeometry3.isOdd(PathGeometry3.canvasPointCoverage(this, px, py));
    }

    /**
     * containsRect and intersectsRect share this count and differ only at 255, where containsRect
     * returns true and intersectsRect returns false. For any other count, both report whether it
     * is odd.
     */
    @Override
    public boolean containsRect(double rx, double ry, double rw, double rh) {
        int crossings = PathGeometry3.canvasRectCoverage(this, rx, ry, rw, rh);
        return crossings == 255 || PathGeometry3.isOdd(crossings);
    }

    @Override
    public boolean intersectsRect(double rx, double ry, double rw, double rh) {
        int crossings = PathGeometry3.canvasRectCoverage(this, rx, ry, rw, rh);
        return crossings != 255 && PathGeometry3.isOdd(crossings);
    }

    /**
     * Wraps whatever getPaint returns, so a subclass that overrides getPaint changes both methods.
     */
    @Override
    public NumericSink getPaintWithAlpha(AffineMatrix3 at, double alpha) {
        return new SlidingWindowReader(getPaint(at), alpha);
    }

    @Override
    public IntRect getTransform() {
        return getClipPath().getTransform();
    }

    /**
     * Returns Object.clone's field-by-field copy; the class implements Cloneable, so the checked
     * exception is not expected here and is turned into an InternalError.
     */
    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            throw new InternalError();
        }
    }
}
