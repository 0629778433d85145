/*
 * Extends IntRect2 with a Point5. The two-int constructor passes len before pos to Point5, and
 * toString appends the point to the parent's text.
 */
package com.spire.pdf.packages;

public class MatrixHolder extends IntRect2 {
    public Point5 matrix;

    public MatrixHolder() {
        this.matrix = new Point5();
    }

    public MatrixHolder(int pos, int len) {
        this.matrix = new Point5(len, pos);
    }

    @Override
    public String toString() {
        return super.toString() + FontPlan.decryptString("") + this.matrix;
    }
}
