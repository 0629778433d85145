package com.spire.pdf.packages;

/**
 * A transform of the plane (a translation, a skew ...) by the matrix it stands for. Each kind
 * gives its matrix under one of the two names; each name hands on to the other.
 */
public abstract class Transformer {

    public Matrix5 createMatrix() {
        return toMatrix();
    }

    public Matrix5 toMatrix() {
        return createMatrix();
    }
}
