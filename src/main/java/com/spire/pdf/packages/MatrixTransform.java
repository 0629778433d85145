package com.spire.pdf.packages;

/**
 * The affine transform a picture element maps its image box through:
 * x' = m11 x + m21 y + dx, y' = m12 x + m22 y + dy. A new transform is the identity.
 */
public class MatrixTransform {

    private final float m11;
    private final float m12;
    private final float m21;
    private final float m22;
    private final float dx;
    private final float dy;

    public MatrixTransform() {
        this(1f, 0f, 0f, 1f, 0f, 0f);
    }

    private MatrixTransform(float m11, float m12, float m21, float m22, float dx, float dy) {
        this.m11 = m11;
        this.m12 = m12;
        this.m21 = m21;
        this.m22 = m22;
        this.dx = dx;
        this.dy = dy;
    }

    public MatrixTransform copy() {
        return new MatrixTransform(m11, m12, m21, m22, dx, dy);
    }

    /** The smallest rectangle that holds the four corners of the given one once transformed. */
    public RectF2 transform(RectF2 rect) {
        float[] xs = {rect.getLeft(), rect.getRight(), rect.getLeft(), rect.getRight()};
        float[] ys = {rect.getTop(), rect.getTop(), rect.getBottom(), rect.getBottom()};
        float left = Float.MAX_VALUE, top = Float.MAX_VALUE;
        float right = -Float.MAX_VALUE, bottom = -Float.MAX_VALUE;
        for (int i = 0; i < 4; i++) {
            float x = m11 * xs[i] + m21 * ys[i] + dx;
            float y = m12 * xs[i] + m22 * ys[i] + dy;
            left = Math.min(left, x);
            top = Math.min(top, y);
            right = Math.max(right, x);
            bottom = Math.max(bottom, y);
        }
        return RectF2.fromEdges(left, top, right, bottom);
    }
}
