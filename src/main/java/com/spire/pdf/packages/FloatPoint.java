/*
 * Holds a mutable pair of float coordinates and converts it to and from the Point4 and IntPoint3
 * types.
 */
package com.spire.pdf.packages;

final public class FloatPoint {

    public float x;

    public float y;

    public FloatPoint() {

    }

    public FloatPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public static Point4 toPoint(FloatPoint point) {
        return new Point4(point.x, point.y);
    }

    /** The point with its coordinates cut to whole numbers. */
    public static IntPoint3 toIntPoint(FloatPoint point) {
        // The int cast truncates toward zero: (2.9, -1.7) becomes (2, -1).
        return new IntPoint3((int) point.x, (int) point.y);
    }

    public static FloatPoint fromIntPoint(IntPoint3 point) {
        return new FloatPoint(point.getX(), point.getY());
    }
}
