package com.spire.pdf.packages;

/**
 * A point where a connector of a chart layout starts, bends, ends or has its label.
 */
public class LayoutPoint {

    private final float x;
    private final float y;

    public LayoutPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }
}
