package com.spire.pdf.packages;

/**
 * The current transformation of a PDF canvas: each operation comes before
 * what the matrix already does (as a content stream's cm and AffineTransform's
 * concatenation take it), and the matrix writes itself as the six numbers of
 * a content stream's cm operator.
 */
public class GraphicsTransform {
    /** Operations come before what the matrix already does. */
    private static final int PREPEND = 0;

    private Matrix5 matrix;

    public GraphicsTransform() {
        this.matrix = new Matrix5();
    }

    /** The matrix the transform works on. */
    public Matrix5 getTransform() {
        return this.matrix;
    }

    public Matrix5 getMatrix() {
        return this.matrix;
    }

    public void setElements(Matrix5 matrix) {
        this.matrix = matrix;
    }

    public void translate(float dx, float dy) {
        this.matrix.setTranslation(dx, dy, PREPEND);
    }

    public void scale(float sx, float sy) {
        this.matrix.scale(sx, sy, PREPEND);
    }

    public void scale(int sx, int sy) {
        scale((float) sx, (float) sy);
    }

    public void scaleBy(SizeVector size) {
        scale(size.getWidth(), size.getHeight());
    }

    /** Turns by the angle in degrees. */
    public void rotate(float angle) {
        this.matrix.rotateWithMode(angle, PREPEND);
    }

    /** Skews by the angles in degrees along x and along y. */
    public void skew(float angleX, float angleY) {
        Matrix5 skew = new Matrix5(1, Math.tan(Math.toRadians(angleX)), Math.tan(Math.toRadians(angleY)), 1, 0, 0);
        this.matrix.concatenate(skew, PREPEND);
    }

    /** Shears along x by the factor, about the point. */
    public void shear(float shearX, Point4 point) {
        translate(point.getX(), point.getY());
        this.matrix.concatenate(new Matrix5(1, 0, shearX, 1, 0, 0), PREPEND);
        translate(-point.getX(), -point.getY());
    }

    public void multiply(GraphicsTransform other) {
        this.matrix.concatenate(other.matrix, PREPEND);
    }

    public void multiplyBy(GraphicsTransform other) {
        multiply(other);
    }

    public void concatenate(GraphicsTransform other) {
        multiply(other);
    }

    public GraphicsTransform deepClone() {
        GraphicsTransform copy = new GraphicsTransform();
        copy.matrix = this.matrix.copy();
        return copy;
    }

    /** The six numbers a, b, c, d, e, f, as a content stream writes them. */
    @Override
    public String toString() {
        StringBuilder text = new StringBuilder();
        for (float element : this.matrix.getElements()) {
            if (text.length() > 0) {
                text.append(' ');
            }
            text.append(HexFormat.formatNumber(element));
        }
        return text.toString();
    }
}
