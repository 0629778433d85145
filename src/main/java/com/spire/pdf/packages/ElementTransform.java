package com.spire.pdf.packages;

/**
 * The transform of a laid-out element: the matrix that places it in its parent and the size it
 * takes there. A new transform leaves the element where it is, at no size, until its renderer
 * is given another.
 */
public class ElementTransform {
    private final AffineMatrix8 matrix = new AffineMatrix8();
    private double width;
    private double height;

    public AffineMatrix8 getMatrix() {
        return this.matrix;
    }

    /** The horizontal scale of the matrix. */
    public float getScaleX() {
        return this.matrix.getM00();
    }

    /** The vertical scale of the matrix. */
    public float getScaleY() {
        return this.matrix.getM11();
    }

    public double getWidth() {
        return this.width;
    }

    public double getHeight() {
        return this.height;
    }
}
