package com.spire.pdf.packages;

/**
 * A rotation of the plane by an angle in degrees about a centre point (the rotate transform
 * beside the translate and skew ones).
 */
public class CurveTransformer extends Transformer {
    private final float angle;
    private final float centerX;
    private final float centerY;

    public CurveTransformer(float angle, float centerX, float centerY) {
        this.angle = angle;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    @Override
    public Matrix5 createMatrix() {
        Matrix5 matrix = new Matrix5();
        matrix.translate(this.centerX, this.centerY);
        matrix.rotate(this.angle);
        matrix.translate(-this.centerX, -this.centerY);
        return matrix;
    }
}
