package com.spire.pdf.packages;

/**
 * Vector and matrix arithmetic over the field of 256 elements (see GaloisField), as the
 * multivariate signature engine needs it: adding vectors, applying a matrix to a vector and
 * solving a square linear system by Gaussian elimination.
 */
public class SmallFieldAlgebra {

    /** The element-wise sum of two vectors of the same length. */
    public short[] addVector(short[] a, short[] b) {
        if (a.length != b.length) {
            throw new IllegalArgumentException("vector lengths differ");
        }
        short[] sum = new short[a.length];
        for (int i = 0; i < a.length; i++) {
            sum[i] = GaloisField.add(a[i], b[i]);
        }
        return sum;
    }

    /** The product of the matrix with the vector. */
    public short[] applyMatrix(short[][] matrix, short[] vector) {
        if (matrix.length == 0 || matrix[0].length != vector.length) {
            throw new IllegalArgumentException("matrix and vector sizes differ");
        }
        short[] product = new short[matrix.length];
        for (int i = 0; i < matrix.length; i++) {
            for (int j = 0; j < vector.length; j++) {
                product[i] = GaloisField.add(product[i], GaloisField.multiply(matrix[i][j], vector[j]));
            }
        }
        return product;
    }

    /**
     * Solves the system whose rows are given as n coefficients followed by a constant term,
     * for the right-hand side b: finds x with coefficients * x + constant = b. Returns null when
     * the system is singular.
     */
    public short[] solveSystem(short[][] system, short[] b) {
        int n = system.length;
        if (b.length != n) {
            return null;
        }
        short[][] m = new short[n][n + 1];
        for (int i = 0; i < n; i++) {
            System.arraycopy(system[i], 0, m[i], 0, n);
            m[i][n] = GaloisField.add(system[i][n], b[i]);
        }
        for (int col = 0; col < n; col++) {
            int pivot = col;
            while (pivot < n && m[pivot][col] == 0) {
                pivot++;
            }
            if (pivot == n) {
                return null;
            }
            short[] swap = m[pivot];
            m[pivot] = m[col];
            m[col] = swap;
            short inverse = invert(m[col][col]);
            for (int k = col; k <= n; k++) {
                m[col][k] = GaloisField.multiply(m[col][k], inverse);
            }
            for (int row = 0; row < n; row++) {
                short factor = m[row][col];
                if (row != col && factor != 0) {
                    for (int k = col; k <= n; k++) {
                        m[row][k] = GaloisField.add(m[row][k], GaloisField.multiply(factor, m[col][k]));
                    }
                }
            }
        }
        short[] x = new short[n];
        for (int i = 0; i < n; i++) {
            x[i] = m[i][n];
        }
        return x;
    }

    /** The multiplicative inverse of a non-zero element: x^254, since x^255 = 1. */
    private static short invert(short x) {
        short result = 1;
        short power = x;
        for (int e = 254; e != 0; e >>= 1) {
            if ((e & 1) != 0) {
                result = GaloisField.multiply(result, power);
            }
            power = GaloisField.multiply(power, power);
        }
        return result;
    }
}
