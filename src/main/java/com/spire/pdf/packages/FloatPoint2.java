/*
 * Immutable pair of float coordinates, set by the constructor and read through getX and getY.
 */
package com.spire.pdf.packages;

public class FloatPoint2 {
    private float x=0.0f;
    private float y=0.0f;
    public FloatPoint2(float x, float y) {
        super();
        this.x = x;
        this.y = y;
    }
    public float getY() {
        return y;
    }
    public float getX() {
        return x;
    }
}
