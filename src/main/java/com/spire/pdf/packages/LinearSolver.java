/*
 * Solves the system in place. solve works on copies of the coefficient rows, so coefficients keeps
 * what was filled in, but it writes the unknowns over values, so a second call solves against the
 * previous answer.
 */
package com.spire.pdf.packages;

/**
 * A square system of linear equations: fill {@link #coefficients} and {@link #values}, then
 * {@link #solve()} replaces {@link #values} with the unknowns (Gaussian elimination with partial pivoting).
 */
public class LinearSolver {
    public final double[][] coefficients;

    public final double[] values;

    public LinearSolver(int size) {
        this.coefficients = new double[size][size];
        this.values = new double[size];
    }

    public void solve() {
        int n = this.values.length;
        // The rows are cloned so that the swaps and elimination below leave coefficients
        // untouched.
        double[][] a = new double[n][];
        for (int i = 0; i < n; i++) {
            a[i] = this.coefficients[i].clone();
        }
        double[] b = this.values;
        for (int col = 0; col < n; col++) {
            int pivot = col;
            for (int row = col + 1; row < n; row++) {
                if (Math.abs(a[row][col]) > Math.abs(a[pivot][col])) {
                    pivot = row;
                }
            }
            // Only an exact zero stops it: when the largest pivot candidate is zero, the column
            // from this row down is all zero and the matrix is singular.
            if (a[pivot][col] == 0.0) {
                throw new SingularMatrixException();
            }
            double[] rowSwap = a[col];
            a[col] = a[pivot];
            a[pivot] = rowSwap;
            double valueSwap = b[col];
            b[col] = b[pivot];
            b[pivot] = valueSwap;
            for (int row = col + 1; row < n; row++) {
                double factor = a[row][col] / a[col][col];
                for (int k = col; k < n; k++) {
                    a[row][k] -= factor * a[col][k];
                }
                b[row] -= factor * b[col];
            }
        }
        // For [[2,1],[4,3]] with values [3,7], row 4,3 becomes the pivot and elimination leaves
        // 0,-0.5 with -0.5, so this pass gives 1 and then 1.
        for (int row = n - 1; row >= 0; row--) {
            double sum = b[row];
            for (int k = row + 1; k < n; k++) {
                sum -= a[row][k] * b[k];
            }
            b[row] = sum / a[row][row];
        }
    }
}
