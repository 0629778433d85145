package com.spire.pdf.packages;

/**
 * An elliptical arc in a path figure: part of the ellipse that fills a rectangle, from a start
 * angle through a sweep angle, in degrees measured clockwise from the x axis (the y axis points
 * down); a sweep of a whole turn or more is the whole ellipse. It is drawn as cubic Bezier
 * curves of at most a quarter turn each.
 */
public class EllipticArc extends ContainerOp {
    private final RectF2 bounds;
    private final double startAngle;
    private final double sweepAngle;

    /** The whole ellipse. */
    public EllipticArc(RectF2 bounds) {
        this(bounds, 0.0, 360.0);
    }

    public EllipticArc(RectF2 bounds, double startAngle, double sweepAngle) {
        this.bounds = bounds;
        this.startAngle = startAngle;
        this.sweepAngle = sweepAngle;
    }

    public SizeVector getSize() {
        return bounds.getSize();
    }

    public Point4 getStartPoint() {
        return pointAt(parameterOf(startAngle));
    }

    public Point4 getEndPoint() {
        return pointAt(endParameter());
    }

    /** Draws the arc as its Bezier pieces. */
    @Override
    public void accept(ElementVisitor visitor) {
        double t0 = parameterOf(startAngle);
        double t1 = endParameter();
        int pieces = Math.max(1, (int) Math.ceil(Math.abs(t1 - t0) / (Math.PI / 2) - 1e-9));
        double step = (t1 - t0) / pieces;
        double k = 4.0 / 3.0 * Math.tan(step / 4.0);
        double a = bounds.getWidth() / 2.0;
        double b = bounds.getHeight() / 2.0;
        for (int i = 0; i < pieces; i++) {
            double ta = t0 + i * step;
            double tb = ta + step;
            Point4 p0 = pointAt(ta);
            Point4 p3 = pointAt(tb);
            Point4 p1 = new Point4((float) (p0.getX() - k * a * Math.sin(ta)), (float) (p0.getY() + k * b * Math.cos(ta)));
            Point4 p2 = new Point4((float) (p3.getX() + k * a * Math.sin(tb)), (float) (p3.getY() - k * b * Math.cos(tb)));
            visitor.visitColorOperation(new ColorOperation(p0, p1, p2, p3));
        }
    }

    /** The parameter of the ellipse point that the ray at the angle (degrees) from the centre meets. */
    private double parameterOf(double angle) {
        double r = Math.toRadians(angle);
        double a = bounds.getWidth() / 2.0;
        double b = bounds.getHeight() / 2.0;
        return Math.atan2(a * Math.sin(r), b * Math.cos(r));
    }

    /** The end parameter, the same way round from the start as the sweep, a whole turn at most. */
    private double endParameter() {
        double t0 = parameterOf(startAngle);
        if (Math.abs(sweepAngle) >= 360.0) {
            return t0 + Math.signum(sweepAngle) * 2 * Math.PI;
        }
        double t1 = parameterOf(startAngle + sweepAngle);
        if (sweepAngle > 0 && t1 < t0) {
            t1 += 2 * Math.PI;
        } else if (sweepAngle < 0 && t1 > t0) {
            t1 -= 2 * Math.PI;
        }
        return t1;
    }

    private Point4 pointAt(double t) {
        double a = bounds.getWidth() / 2.0;
        double b = bounds.getHeight() / 2.0;
        double cx = bounds.getX() + a;
        double cy = bounds.getY() + b;
        return new Point4((float) (cx + a * Math.cos(t)), (float) (cy + b * Math.sin(t)));
    }
}
