/*
 * Adapts a Curve to the CurveSegment queries by forwarding each call to one Curve method, with the
 * two axes swapped: the segment's x queries call the curve's y methods, and its y queries call the
 * curve's x methods. The segment takes the curve's direction when it is built. reversed and
 * subSegment wrap the curve they get back in a new adapter, so the swap still holds on the
 * results.
 */
package com.spire.pdf.packages;

/**
 * A cubic piece of an outline held for area work: the y-monotone cubic
 * (a CubicCurve3) seen through the queries of a CurveSegment. The cubic
 * names its coordinates the other way round (its "x" queries answer in y
 * and its "y" queries in x), so each query is handed to its counterpart.
 */
public final class CubicCurveSegment extends CurveSegment {

    /**
     * The wrapped curve; it is set only in the constructor, and every query reads it.
     */
    private final Curve cubic;

    public CubicCurveSegment(Curve cubic) {
        super(cubic.direction);
        this.cubic = cubic;
    }

    @Override
    public int getDegree() {
        return this.cubic.getDegree();
    }

    /**
     * The segment's y is the curve's x, so the curve's y at that x is the segment's x.
     */
    @Override
    public double xAtY(double y) {
        return this.cubic.getYAtX(y);
    }

    @Override
    public double getTopX() {
        return this.cubic.getRightBoundX();
    }

    @Override
    public double getTopY() {
        return this.cubic.getEndXBound();
    }

    @Override
    public double getBottomX() {
        return this.cubic.getBaseX();
    }

    @Override
    public double getBottomY() {
        return this.cubic.getBoundX();
    }

    /**
     * The curve's inflection search runs over the same parameter range, so the bound it returns is
     * passed on as it is.
     */
    @Override
    public double nextVerticalParam(double start, double end) {
        return this.cubic.findInflectionBound(start, end);
    }

    @Override
    public double xAtParam(double t) {
        return this.cubic.evalX(t);
    }

    @Override
    public double yAtParam(double t) {
        return this.cubic.evalY(t);
    }

    @Override
    public double xDerivative(double t, int order) {
        return this.cubic.evalXDerivative(t, order);
    }

    @Override
    public double yDerivative(double t, int order) {
        return this.cubic.evalYDerivative(t, order);
    }

    /**
     * The segment's x range is the curve's y range.
     */
    @Override
    public double getMinX() {
        return this.cubic.getMinY();
    }

    @Override
    public double getMaxX() {
        return this.cubic.getMaxY();
    }

    /**
     * Start and end points come back with their two coordinates swapped.
     */
    @Override
    public double getStartX() {
        return this.cubic.getStartY();
    }

    @Override
    public double getStartY() {
        return this.cubic.getStartX();
    }

    @Override
    public double getEndX() {
        return this.cubic.getEndY();
    }

    @Override
    public double getEndY() {
        return this.cubic.getEndX();
    }

    /**
     * Wrapping the reversed curve keeps the axis swap on the reversed segment.
     */
    @Override
    public CurveSegment reversed() {
        return new CubicCurveSegment(this.cubic.reversed());
    }

    /**
     * The y limits go to getSubCurve as its x limits, and the direction is passed through.
     */
    @Override
    public CurveSegment subSegment(double yStart, double yEnd, int direction) {
        return new CubicCurveSegment(this.cubic.getSubCurve(yStart, yEnd, direction));
    }

    /**
     * Finding the parameter for a curve x answers the segment's parameter-at-y query.
     */
    @Override
    public double paramAtY(double y) {
        return this.cubic.findTForX(y);
    }

    @Override
    public void expandBounds(ClipBounds bounds) {
        this.cubic.appendTo(bounds);
    }

    @Override
    public int getCoordinates(double[] array) {
        return this.cubic.getControlPoints(array);
    }

    @Override
    public String toString() {
        return this.cubic.toPathString();
    }
}
