/*
 * Holds a mutable integer point and converts it to and from Point4 and Point7 values. Conversion
 * to whole units either rounds (fromPoint) or truncates toward zero (fromPointTruncated,
 * toIntPoint, fromCoords); equals and hashCode compare both coordinates.
 */
package com.spire.pdf.packages;

/**
 * A point of whole units, with conversions to and from points of fractional
 * units and to the device's integer points.
 */
public class IntPoint3 {
    public static final IntPoint3 ZERO = new IntPoint3();
    public static final IntPoint3 Empty = ZERO;

    private int x;
    private int y;

    public IntPoint3() {
        this(0, 0);
    }

    public IntPoint3(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public int getX() {
        return this.x;
    }

    public void setX(int x) {
        this.x = x;
    }

    public int getY() {
        return this.y;
    }

    public void setY(int y) {
        this.y = y;
    }

    public boolean isZero() {
        return this.x == 0 && this.y == 0;
    }

    public Point4 toPointF() {
        return toPointF(this);
    }

    public static Point4 toPointF(IntPoint3 point) {
        return new Point4(point.x, point.y);
    }

    public static Point4 toFloatPoint(IntPoint3 point) {
        return toPointF(point);
    }

    /** The nearest point of whole units. */
    public static IntPoint3 fromPoint(Point4 point) {
        // Math.round on each float coordinate rounds half up: 2.5 gives 3 and -2.5 gives -2.
        return new IntPoint3(Math.round(point.getX()), Math.round(point.getY()));
    }

    /** The point with its fractions cut off. */
    public static IntPoint3 fromPointTruncated(Point4 point) {
        // The int cast truncates toward zero, so -2.7 gives -2 where fromPoint would give -3.
        return new IntPoint3((int) point.getX(), (int) point.getY());
    }

    public static IntPoint3 toIntPoint(Point4 point) {
        return fromPointTruncated(point);
    }

    public static Point7 coordsOf(IntPoint3 point) {
        return new Point7(point.x, point.y);
    }

    public static IntPoint3 fromCoords(Point7 point) {
        // Truncates like fromPointTruncated: 3.9 gives 3.
        return new IntPoint3((int) point.getX(), (int) point.getY());
    }

    public static Point4 coordsToFloatPoint(Point7 point) {
        return new Point4((float) point.getX(), (float) point.getY());
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntPoint3 && ((IntPoint3) obj).x == this.x && ((IntPoint3) obj).y == this.y;
    }

    @Override
    public int hashCode() {
        // Scaling x by 31 makes (1,0) and (0,1) hash differently (31 and 1), and equal points
        // always get equal hashes.
        return this.x * 31 + this.y;
    }
}
