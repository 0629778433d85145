/*
 * A curve segment made of one point. Every position, bound, start and end query returns the stored
 * point, both derivatives are 0, and reversed and subSegment return this same object. It reports
 * no crossings; paramAtY gives 0 and nextVerticalParam gives its end argument.
 */
package com.spire.pdf.packages;

public final class PointSegment extends CurveSegment
{
    private double pointX;
    private double pointY;
    
    public PointSegment(final double x, final double y) {
        super(1);
        this.pointX = x;
        this.pointY = y;
    }
    
    @Override
    public int getDegree() {
        return 0;
    }
    
    @Override
    public double xAtY(final double y) {
        return y;
    }
    
    @Override
    public double getTopX() {
        return this.pointX;
    }
    
    @Override
    public double nextVerticalParam(final double start, final double end) {
        return end;
    }
    
    @Override
    public double getBottomX() {
        return this.pointX;
    }
    
    @Override
    public double getTopY() {
        return this.pointY;
    }
    
    @Override
    public double xAtParam(final double t) {
        return this.pointX;
    }
    
    @Override
    public double getMinX() {
        return this.pointX;
    }
    
    @Override
    public double getMaxX() {
        return this.pointX;
    }
    
    @Override
    public double xDerivative(final double t, final int order) {
        return 0.0;
    }
    
    @Override
    public CurveSegment reversed() {
        return this;
    }
    
    @Override
    public double getStartX() {
        return this.pointX;
    }
    
    @Override
    public double yAtParam(final double t) {
        return this.pointY;
    }
    
    @Override
    public int countCrossings(final double x, final double y) {
        return 0;
    }
    
    @Override
    public CurveSegment subSegment(final double yStart, final double yEnd, final int direction) {
        return this;
    }
    
    @Override
    public double getBottomY() {
        return this.pointY;
    }
    
    @Override
    public double getStartY() {
        return this.pointY;
    }
    
    @Override
    public double paramAtY(final double y) {
        return 0.0;
    }
    
    @Override
    public void expandBounds(final ClipBounds bounds) {
        bounds.addPoint(this.pointX, this.pointY);
    }
    
    @Override
    public double yDerivative(final double t, final int order) {
        return 0.0;
    }
    
    @Override
    public int getCoordinates(final double[] array) {
        array[0] = this.pointX;
        array[1] = this.pointY;
        return 0;
    }
    
    @Override
    public double getEndX() {
        return this.pointX;
    }
    
    @Override
    public boolean isInside(final BoundedRegion region) {
        return this.pointX > region.getMinX() && this.pointX < region.getMaxX() && this.pointY > region.getMinY() && this.pointY < region.getMaxY();
    }
    
    @Override
    public double getEndY() {
        return this.pointY;
    }
}
