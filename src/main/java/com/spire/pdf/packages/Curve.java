package com.spire.pdf.packages;

/**
 * A curve segment that is monotonic in x, running from its start to its end
 * in the direction it was drawn (1) or the opposite one (-1).
 */
public abstract class Curve {

    /** 1 when the segment runs as drawn, -1 when it runs the other way. */
    protected int direction;

    protected Curve(int direction) {
        this.direction = direction;
    }

    public abstract double findTForX(double targetX_ir);

    public abstract double getYAtX(double targeTX_ir);

    public abstract int getDegree();

    public abstract double getStartX();

    public abstract double getStartY();

    public abstract double getEndX();

    public abstract double getEndY();

    public abstract double evalX(double t_ir);

    public abstract double evalY(double t_ir);

    public abstract double evalXDerivative(double t_ir, int der_ir);

    public abstract double evalYDerivative(double t_ir, int der_ir);

    public abstract double findInflectionBound(double lower, double upper);

    public abstract double getMinY();

    public abstract double getMaxY();

    public abstract double getBaseX();

    public abstract Curve reversed();

    public abstract Curve getSubCurve(double from, double to, int dir);

    public abstract double getRightBoundX();

    public abstract double getEndXBound();

    public abstract double getBoundX();

    public abstract int getControlPoints(double[] pointsBuffer_ar);

    public abstract String toPathString();

    public abstract void appendTo(ClipBounds points_ir);

    /** This segment when it already runs in the direction, else the reversed segment. */
    public Curve getWithDirection(int direction) {
        return this.direction == direction ? this : reversed();
    }

    /** A coordinate as text: whole numbers without a fraction. */
    public static String formatNumber(double value) {
        if (value == Math.rint(value) && !Double.isInfinite(value)) {
            return Long.toString((long) value);
        }
        return Double.toString(value);
    }

    public double getStart() {
        return getStartX();
    }

    public double getEnd() {
        return getEndX();
    }

    /** The y of the segment at x. */
    public double valueAt(double x) {
        return getYAtX(x);
    }

    public Curve copyWithIndex(int direction) {
        return getWithDirection(direction);
    }

    public Curve subCurve(double from, double to, int direction) {
        return getSubCurve(from, to, direction);
    }
}
