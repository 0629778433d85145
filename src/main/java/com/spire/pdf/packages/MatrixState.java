package com.spire.pdf.packages;

/**
 * The state that a cloneable matrix holder keeps: the six elements of an affine matrix
 * (a, b, c, d, e, f), the identity at first; a copy has elements of its own.
 */
public class MatrixState {
    public double[] elements;

    public MatrixState() {
        this.elements = new double[] {1, 0, 0, 1, 0, 0};
    }

    public MatrixState(MatrixState other) {
        this.elements = other.elements.clone();
    }
}
