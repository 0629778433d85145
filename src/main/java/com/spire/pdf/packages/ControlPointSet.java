/*
 * Holds three 2-D points as a FontRenderer. It supports shifting every point by one offset,
 * mapping each point through an AffineMatrix7, copying, and attaching a HintCollection. The
 * coordinates are plain mutable fields with their own getters and setters, so callers can edit one
 * point without touching the others. copy and deepClone both build a new instance from the six
 * coordinates alone, so a copy starts with no hints attached.
 */
package com.spire.pdf.packages;

import com.spire.pdf.general.paper.font.rendering.hinting.HintCollection;

public class ControlPointSet implements FontRenderer {
    private double x1;
    private double y1;
    private double x2;
    private double y2;
    private double x3;
    private double y3;
    /**
     * Not set by the constructor. It stays null until setHints runs, and it is not carried into
     * copies.
     */
    private HintCollection hints;

    public ControlPointSet(double x1, double y1, double x2, double y2, double x3, double y3) {
        this.x1 = x1;
        this.y1 = y1;
        this.x2 = x2;
        this.y2 = y2;
        this.x3 = x3;
        this.y3 = y3;
    }

    public void setX2(double x2) {
        this.x2 = x2;
    }

    @Override
    public FontRenderer copy() {
        return new ControlPointSet(this.x1, this.y1, this.x2, this.y2, this.x3, this.y3);
    }

    // Shifts all three points by the given offsets.
    @Override
    public void setLocation(double dx, double dy) {
        // Example: with dx 2 and dy -1, a point at (5, 5) ends at (7, 4). The same offset goes to
        // every point, so the shape keeps its form.
        this.x1 += dx;
        this.y1 += dy;
        this.x2 += dx;
        this.y2 += dy;
        this.x3 += dx;
        this.y3 += dy;
    }

    public void setY3(double y3) {
        this.y3 = y3;
    }

    public double getX3() {
        return this.x3;
    }

    public void setY1(double y1) {
        this.y1 = y1;
    }

    public double getX1() {
        return this.x1;
    }

    @Override
    public void setTextStyle(AffineMatrix7 matrix) {
        // transformPoint receives the point's current coordinates plus two one-element arrays that
        // it fills with the mapped x and y. The arrays start out holding the old values and are
        // read back into the fields afterwards.
        double[] dArray1 = new double[]{this.x1};
        double[] dArray2 = new double[]{this.y1};
        matrix.transformPoint(this.x1, this.y1, dArray1, dArray2);
        this.x1 = dArray1[0];
        this.y1 = dArray2[0];
        // The same steps repeat for the second and third points. Each point is mapped from its own
        // coordinates, so the order of the three transforms does not change the result.
        dArray1 = new double[]{this.x2};
        dArray2 = new double[]{this.y2};
        matrix.transformPoint(this.x2, this.y2, dArray1, dArray2);
        this.x2 = dArray1[0];
        this.y2 = dArray2[0];
        dArray1 = new double[]{this.x3};
        dArray2 = new double[]{this.y3};
        matrix.transformPoint(this.x3, this.y3, dArray1, dArray2);
        this.x3 = dArray1[0];
        this.y3 = dArray2[0];
    }

    @Override
    public Object deepClone() {
        return new ControlPointSet(this.x1, this.y1, this.x2, this.y2, this.x3, this.y3);
    }

    @Override
    public HintCollection getHints() {
        return this.hints;
    }

    public void setX1(double x1) {
        this.x1 = x1;
    }

    public void setX3(double x3) {
        this.x3 = x3;
    }

    public double getX2() {
        return this.x2;
    }

    public double getY2() {
        return this.y2;
    }

    public double getY3() {
        return this.y3;
    }

    public void setY2(double y2) {
        this.y2 = y2;
    }

    @Override
    public void setHints(HintCollection hints) {
        this.hints = hints;
    }

    public double getY1() {
        return this.y1;
    }
}
