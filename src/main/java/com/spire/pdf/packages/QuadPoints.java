/*
 * Cubic curve held as eight public doubles: x0,y0 is the start, x1,y1 and x2,y2 the control
 * points, x3,y3 the end. The getters numbered 1 to 4 map to fields numbered 0 to 3, and
 * getClipPath returns the box around all four points.
 */
package com.spire.pdf.packages;

public class QuadPoints extends CubicCurve2
{
    public double x0;
    public double y0;
    public double x1;
    public double y1;
    public double x2;
    public double y2;
    public double x3;
    public double y3;

    /**
     * All coordinates stay 0.0 until setCurve is called.
     */
    public QuadPoints() {
    }

    /**
     * Passes through setCurve, so arguments follow its order of start, two controls, end.
     */
    public QuadPoints(double x0, double y0, double x1, double y1, double x2, double y2, double x3, double y3) {
        this.setCurve(x0, y0, x1, y1, x2, y2, x3, y3);
    }

    @Override
    public double getX3() {
        return this.x2;
    }

    /**
     * Min and max over all four points, so the box also spans the control points. E.g. (0,0),
     * (1,5), (4,-2), (3,1) give x from 0 to 4 and y from -2 to 5, a rect at (0,-2) of width 4 and
     * height 7.
     */
    @Override
    public ClipBounds getClipPath() {
        double x0 = this.x0;
        double y0 = this.y0;
        double x1 = this.x1;
        double y1 = this.y1;
        double x2 = this.x2;
        double y2 = this.y2;
        double x3 = this.x3;
        double y3 = this.y3;
        double x4 = Math.min(Math.min(x0, x3), Math.min(x1, x2));
        double y4 = Math.min(Math.min(y0, y3), Math.min(y1, y2));
        double x5 = Math.max(Math.max(x0, x3), Math.max(x1, x2));
        double y5 = Math.max(Math.max(y0, y3), Math.max(y1, y2));
        return new DoubleRect(x4, y4, x5 - x4, y5 - y4);
    }

    @Override
    public Point getP1() {
        return new PointD(this.x0, this.y0);
    }

    @Override
    public Point getP2() {
        return new PointD(this.x1, this.y1);
    }

    @Override
    public Point getP3() {
        return new PointD(this.x2, this.y2);
    }

    @Override
    public Point getP4() {
        return new PointD(this.x3, this.y3);
    }

    @Override
    public double getX1() {
        return this.x0;
    }

    @Override
    public double getY1() {
        return this.y0;
    }

    @Override
    public double getX2() {
        return this.x1;
    }

    @Override
    public double getY2() {
        return this.y1;
    }

    @Override
    public double getX4() {
        return this.x3;
    }

    @Override
    public double getY3() {
        return this.y2;
    }

    @Override
    public double getY4() {
        return this.y3;
    }

    /**
     * Parameter names do not match field names: parameter x1 goes to field x0, and parameter x2,
     * the end x, goes to field x3.
     */
    @Override
    public void setCurve(double x1, double y1, double ctrlx1, double ctrly1, double ctrlx2, double ctrly2, double x2, double y2) {
        this.x0 = x1;
        this.y0 = y1;
        this.x1 = ctrlx1;
        this.y1 = ctrly1;
        this.x2 = ctrlx2;
        this.y2 = ctrly2;
        this.x3 = x2;
        this.y3 = y2;
    }
}
