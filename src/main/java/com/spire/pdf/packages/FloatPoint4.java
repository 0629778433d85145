/*
 * Stores an x, y offset and turns it into a translation matrix; the one-argument constructor sets
 * y to 0.
 */
package com.spire.pdf.packages;

public class FloatPoint4 extends Transformer {
    private float x;

    private float y;

    public FloatPoint4(float x) {
        this(x, 0.0F);
    }

    public FloatPoint4(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public void setY(float y) {
        this.y = y;
    }

    public float getY() {
        return y;
    }

    @Override
    public Matrix5 toMatrix() {
        Matrix5 pc = new Matrix5();
        // A new matrix is built on each call, so later setX or setY changes appear in the next
        // result.
        pc.setTranslation(getX(), getY());
        return pc;
    }

    public void setX(float x) {
        this.x = x;
    }

    public float getX() {
        return x;
    }
}
