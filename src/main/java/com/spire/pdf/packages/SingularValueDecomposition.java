/*
 * Computes a singular value decomposition A = U·S·Vᵀ of a Matrix3. All of the work runs in the
 * constructor, on the array returned by getArrayCopy. The matrix is first reduced to bidiagonal
 * form by Householder reflections. The stored reflection vectors are then expanded into explicit U
 * and V. Finally, shifted QR sweeps with Givens rotations drive the superdiagonal to zero, and
 * each converged value is made nonnegative and sorted descending. The accessors only read the
 * fields the constructor fills, and getSingularValues hands out the internal array itself, so
 * writes to it change later results of getS, getNorm2, getCondition and getRank.
 */
package com.spire.pdf.packages;

import java.io.Serializable;
import java.lang.reflect.Array;

public final class SingularValueDecomposition implements Serializable {
    /**
     * U, rowCount × min(rowCount, columnCount). During setup it first holds the column reflection
     * vectors.
     */
    private final double[][] leftVectors;
    private final int columnCount;
    /**
     * V, columnCount × columnCount. During setup it first holds the row reflection vectors below
     * each column's diagonal.
     */
    private final double[][] rightVectors;
    private final int rowCount;
    /**
     * Length min(rowCount + 1, columnCount). It holds the bidiagonal's diagonal during the
     * iteration and the singular values, largest first, once each has converged.
     */
    private final double[] singularValues;

    public SingularValueDecomposition(Matrix3 matrix) {
        double[][] data = matrix.getArrayCopy();
        this.rowCount = matrix.getRowCount();
        this.columnCount = matrix.getColumnCount();
        // Number of left singular vectors kept; a 5×3 matrix gives 3.
        int uColumns = Math.min(this.rowCount, this.columnCount);
        this.singularValues = new double[Math.min(this.rowCount + 1, this.columnCount)];
        this.leftVectors = (double[][]) Array.newInstance(Double.TYPE, new int[]{this.rowCount, uColumns});
        this.rightVectors = (double[][]) Array.newInstance(Double.TYPE, new int[]{this.columnCount, this.columnCount});
        // The bidiagonal's superdiagonal. While row k is being reduced, it temporarily holds that
        // row's Householder vector.
        double[] superDiagonal = new double[this.columnCount];
        // Scratch vector for applying a row reflection to the rows below it.
        double[] work = new double[this.rowCount];
        // Counts of column and row reflections. For a 5×3 matrix, columnSteps = min(4, 3) = 3 and
        // rowSteps = max(0, min(1, 5)) = 1.
        int columnSteps = Math.min(this.rowCount - 1, this.columnCount);
        int rowSteps = Math.max(0, Math.min(this.columnCount - 2, this.rowCount));

        // Reduce the matrix to bidiagonal form with Householder reflections.
        for (int k = 0; k < Math.max(columnSteps, rowSteps); k++) {
            if (k < columnSteps) {
                this.singularValues[k] = 0.0d;
                for (int i = k; i < this.rowCount; i++) {
                    // Folds the column entries from row k down into one norm with MathUtils.hypot,
                    // one pair at a time.
                    this.singularValues[k] = MathUtils.hypot(this.singularValues[k], data[i][k]);
                }
                if (this.singularValues[k] != 0.0d) {
                    // The norm takes the pivot's sign, so the +1 added to the scaled pivot cannot
                    // cancel. The reflection vector's pivot entry becomes 1 + |a_kk|/norm.
                    if (data[k][k] < 0.0d) {
                        this.singularValues[k] = -this.singularValues[k];
                    }
                    for (int i = k; i < this.rowCount; i++) {
                        data[i][k] = data[i][k] / this.singularValues[k];
                    }
                    data[k][k] = data[k][k] + 1.0d;
                }
                // Negated so that the stored diagonal is the value the reflection leaves on the
                // diagonal.
                this.singularValues[k] = -this.singularValues[k];
            }
            for (int j = k + 1; j < this.columnCount; j++) {
                // Applies column k's reflection to column j only when one exists: t = -(v·a_j)/v_k
                // with v_k = data[k][k]. Row k of the updated matrix then feeds the row
                // reflection.
                if (k < columnSteps && this.singularValues[k] != 0.0d) {
                    double t = 0.0d;
                    for (int i = k; i < this.rowCount; i++) {
                        t += data[i][k] * data[i][j];
                    }
                    t = (-t) / data[k][k];
                    for (int i = k; i < this.rowCount; i++) {
                        data[i][j] = data[i][j] + (data[i][k] * t);
                    }
                }
                superDiagonal[j] = data[k][j];
            }
            // Keeps the column reflection vector in U so it can be expanded into left vectors
            // later.
            if (k < columnSteps) {
                for (int i = k; i < this.rowCount; i++) {
                    this.leftVectors[i][k] = data[i][k];
                }
            }
            // The row reflection zeroes row k to the right of the superdiagonal, with the same
            // sign rule, keyed on superDiagonal[k + 1].
            if (k < rowSteps) {
                superDiagonal[k] = 0.0d;
                for (int i = k + 1; i < this.columnCount; i++) {
                    superDiagonal[k] = MathUtils.hypot(superDiagonal[k], superDiagonal[i]);
                }
                if (superDiagonal[k] != 0.0d) {
                    if (superDiagonal[k + 1] < 0.0d) {
                        superDiagonal[k] = -superDiagonal[k];
                    }
                    for (int i = k + 1; i < this.columnCount; i++) {
                        superDiagonal[i] = superDiagonal[i] / superDiagonal[k];
                    }
                    superDiagonal[k + 1] = superDiagonal[k + 1] + 1.0d;
                }
                superDiagonal[k] = -superDiagonal[k];
                // Computes work = A·v over the rows below k, then subtracts the rank-one update
                // column by column. It is skipped when no rows remain below k or the row norm is
                // zero.
                if (k + 1 < this.rowCount && superDiagonal[k] != 0.0d) {
                    for (int i = k + 1; i < this.rowCount; i++) {
                        work[i] = 0.0d;
                    }
                    for (int j = k + 1; j < this.columnCount; j++) {
                        for (int i = k + 1; i < this.rowCount; i++) {
                            work[i] = work[i] + (superDiagonal[j] * data[i][j]);
                        }
                    }
                    for (int j = k + 1; j < this.columnCount; j++) {
                        double t = (-superDiagonal[j]) / superDiagonal[k + 1];
                        for (int i = k + 1; i < this.rowCount; i++) {
                            data[i][j] = data[i][j] + (work[i] * t);
                        }
                    }
                }
                // Keeps the row reflection vector in V for later expansion.
                for (int i = k + 1; i < this.columnCount; i++) {
                    this.rightVectors[i][k] = superDiagonal[i];
                }
            }
        }

        // Order of the bidiagonal actually used. A 5×3 matrix gives 3, and a 2×4 matrix gives 3.
        int activeCount = Math.min(this.columnCount, this.rowCount + 1);
        // Diagonal entries with no column reflection are read straight from the reduced data.
        if (columnSteps < this.columnCount) {
            this.singularValues[columnSteps] = data[columnSteps][columnSteps];
        }
        // With fewer rows than the bidiagonal order, there is no row for the last diagonal entry,
        // so it is zero.
        if (this.rowCount < activeCount) {
            this.singularValues[activeCount - 1] = 0.0d;
        }
        if (rowSteps + 1 < activeCount) {
            superDiagonal[rowSteps] = data[rowSteps][activeCount - 1];
        }
        // The superdiagonal has no entry past the end of the bidiagonal.
        superDiagonal[activeCount - 1] = 0.0d;

        // Build the left singular vectors.
        for (int j = columnSteps; j < uColumns; j++) {
            for (int i = 0; i < this.rowCount; i++) {
                this.leftVectors[i][j] = 0.0d;
            }
            this.leftVectors[j][j] = 1.0d;
        }
        // Expands U backwards, last reflection first. Each reflection is applied to the columns on
        // its right, then its own column becomes I − v·vᵀ/v_k by negating it and adding 1 at the
        // pivot. A zero reflection leaves a unit column.
        for (int k = columnSteps - 1; k >= 0; k--) {
            if (this.singularValues[k] != 0.0d) {
                for (int j = k + 1; j < uColumns; j++) {
                    double t = 0.0d;
                    for (int i = k; i < this.rowCount; i++) {
                        t += this.leftVectors[i][k] * this.leftVectors[i][j];
                    }
                    t = (-t) / this.leftVectors[k][k];
                    for (int i = k; i < this.rowCount; i++) {
                        this.leftVectors[i][j] = this.leftVectors[i][j] + (this.leftVectors[i][k] * t);
                    }
                }
                for (int i = k; i < this.rowCount; i++) {
                    this.leftVectors[i][k] = -this.leftVectors[i][k];
                }
                this.leftVectors[k][k] = 1.0d + this.leftVectors[k][k];
                for (int i = 0; i < k - 1; i++) {
                    this.leftVectors[i][k] = 0.0d;
                }
            } else {
                for (int i = 0; i < this.rowCount; i++) {
                    this.leftVectors[i][k] = 0.0d;
                }
                this.leftVectors[k][k] = 1.0d;
            }
        }

        // Build the right singular vectors.
        for (int k = this.columnCount - 1; k >= 0; k--) {
            if (k < rowSteps && superDiagonal[k] != 0.0d) {
                for (int j = k + 1; j < uColumns; j++) {
                    double t = 0.0d;
                    for (int i = k + 1; i < this.columnCount; i++) {
                        t += this.rightVectors[i][k] * this.rightVectors[i][j];
                    }
                    t = (-t) / this.rightVectors[k + 1][k];
                    for (int i = k + 1; i < this.columnCount; i++) {
                        this.rightVectors[i][j] = this.rightVectors[i][j] + (this.rightVectors[i][k] * t);
                    }
                }
            }
            // Column k of V is the unit vector e_k, because row reflection k only touches entries
            // from k + 1 on.
            for (int i = 0; i < this.columnCount; i++) {
                this.rightVectors[i][k] = 0.0d;
            }
            this.rightVectors[k][k] = 1.0d;
        }

        // Iterate until the bidiagonal form converges to the singular values.
        int lastIndex = activeCount - 1;
        int iterations = 0;
        double eps = Math.pow(2.0d, -52.0d);
        // tiny is an absolute floor added to every negligibility test, so values near zero still
        // count as negligible when their neighbours are zero too.
        double tiny = Math.pow(2.0d, -966.0d);
        while (activeCount > 0) {
            int k;
            // Scans upward for a superdiagonal entry that is negligible next to its two diagonal
            // neighbours. k stays -1 when none is found.
            for (k = activeCount - 2; k >= 0; k--) {
                if (Math.abs(superDiagonal[k]) <= ((Math.abs(this.singularValues[k]) + Math.abs(this.singularValues[k + 1])) * eps) + tiny) {
                    superDiagonal[k] = 0.0d;
                    break;
                }
            }
            int caseType;
            // caseType is chosen as follows. 4 means the last superdiagonal entry is negligible,
            // so the bottom value has converged. Otherwise the code looks for a negligible
            // diagonal entry above k: none gives 3, a QR step; the last one gives 1; an interior
            // one gives 2, a split at ks.
            if (k != activeCount - 2) {
                int ks;
                for (ks = activeCount - 1; ks > k; ks--) {
                    double abs = ks != activeCount ? Math.abs(superDiagonal[ks]) : 0.0d;
                    double abs2 = ks != k + 1 ? Math.abs(superDiagonal[ks - 1]) : 0.0d;
                    if (Math.abs(this.singularValues[ks]) <= ((abs + abs2) * eps) + tiny) {
                        this.singularValues[ks] = 0.0d;
                        break;
                    }
                }
                if (ks == k) {
                    caseType = 3;
                } else if (ks == activeCount - 1) {
                    caseType = 1;
                } else {
                    caseType = 2;
                    k = ks;
                }
            } else {
                caseType = 4;
            }
            // k now indexes the first row of the unreduced block. Example: with activeCount = 3,
            // superDiagonal[0] negligible and no negligible diagonal, k ends at -1 + 1 = 1… more
            // precisely k goes from 0 to 1, and the QR step works on indices 1..2.
            k++;
            switch (caseType) {
                case 1: {
                    // Deflate a negligible singular value.
                    double f = superDiagonal[activeCount - 2];
                    superDiagonal[activeCount - 2] = 0.0d;
                    for (int j = activeCount - 2; j >= k; j--) {
                        double t = MathUtils.hypot(this.singularValues[j], f);
                        double cs = this.singularValues[j] / t;
                        double sn = f / t;
                        this.singularValues[j] = t;
                        if (j != k) {
                            f = (-sn) * superDiagonal[j - 1];
                            superDiagonal[j - 1] = cs * superDiagonal[j - 1];
                        }
                        for (int i = 0; i < this.columnCount; i++) {
                            double rotated = (this.rightVectors[i][j] * cs) + (this.rightVectors[i][activeCount - 1] * sn);
                            this.rightVectors[i][activeCount - 1] = ((-sn) * this.rightVectors[i][j]) + (this.rightVectors[i][activeCount - 1] * cs);
                            this.rightVectors[i][j] = rotated;
                        }
                    }
                    break;
                }
                case 2: {
                    // Split at a negligible singular value.
                    double f = superDiagonal[k - 1];
                    superDiagonal[k - 1] = 0.0d;
                    for (int j = k; j < activeCount; j++) {
                        double t = MathUtils.hypot(this.singularValues[j], f);
                        double cs = this.singularValues[j] / t;
                        double sn = f / t;
                        this.singularValues[j] = t;
                        f = (-sn) * superDiagonal[j];
                        superDiagonal[j] = cs * superDiagonal[j];
                        for (int i = 0; i < this.rowCount; i++) {
                            double rotated = (this.leftVectors[i][j] * cs) + (this.leftVectors[i][k - 1] * sn);
                            this.leftVectors[i][k - 1] = ((-sn) * this.leftVectors[i][j]) + (this.leftVectors[i][k - 1] * cs);
                            this.leftVectors[i][j] = rotated;
                        }
                    }
                    break;
                }
                case 3: {
                    // One QR step with a shift.
                    double scale = Math.max(Math.max(Math.max(Math.max(Math.abs(this.singularValues[activeCount - 1]), Math.abs(this.singularValues[activeCount - 2])), Math.abs(superDiagonal[activeCount - 2])), Math.abs(this.singularValues[k])), Math.abs(superDiagonal[k]));
                    double sp = this.singularValues[activeCount - 1] / scale;
                    double spm1 = this.singularValues[activeCount - 2] / scale;
                    double epm1 = superDiagonal[activeCount - 2] / scale;
                    double sk = this.singularValues[k] / scale;
                    double ek = superDiagonal[k] / scale;
                    // Computes the shift from the trailing 2×2 block of BᵀB. The square root takes
                    // b's sign so that sqrt + b does not cancel.
                    double b = (((spm1 + sp) * (spm1 - sp)) + (epm1 * epm1)) / 2.0d;
                    double c = (sp * epm1) * (sp * epm1);
                    double shift = 0.0d;
                    if ((b != 0.0d) | (c != 0.0d)) {
                        double sqrt = Math.sqrt((b * b) + c);
                        if (b < 0.0d) {
                            sqrt = -sqrt;
                        }
                        shift = c / (sqrt + b);
                    }
                    // The first rotation comes from the first column of BᵀB − shift·I, that is
                    // (sk² − sp² + shift, sk·ek).
                    double f = ((sk + sp) * (sk - sp)) + shift;
                    double g = sk * ek;
                    // Bulge chase. For each j, a right rotation is applied to V and then a left
                    // rotation to U, and each pushes the fill-in g one position down the
                    // bidiagonal.
                    for (int j = k; j < activeCount - 1; j++) {
                        double t = MathUtils.hypot(f, g);
                        double cs = f / t;
                        double sn = g / t;
                        if (j != k) {
                            superDiagonal[j - 1] = t;
                        }
                        double diagonal = this.singularValues[j];
                        f = (superDiagonal[j] * sn) + (diagonal * cs);
                        superDiagonal[j] = (superDiagonal[j] * cs) - (diagonal * sn);
                        g = this.singularValues[j + 1] * sn;
                        this.singularValues[j + 1] = this.singularValues[j + 1] * cs;
                        for (int i = 0; i < this.columnCount; i++) {
                            double rotated = (this.rightVectors[i][j] * cs) + (this.rightVectors[i][j + 1] * sn);
                            this.rightVectors[i][j + 1] = ((-sn) * this.rightVectors[i][j]) + (this.rightVectors[i][j + 1] * cs);
                            this.rightVectors[i][j] = rotated;
                        }
                        t = MathUtils.hypot(f, g);
                        cs = f / t;
                        sn = g / t;
                        this.singularValues[j] = t;
                        f = (superDiagonal[j] * cs) + (this.singularValues[j + 1] * sn);
                        this.singularValues[j + 1] = ((-sn) * superDiagonal[j]) + (this.singularValues[j + 1] * cs);
                        g = sn * superDiagonal[j + 1];
                        superDiagonal[j + 1] = superDiagonal[j + 1] * cs;
                        if (j < this.rowCount - 1) {
                            for (int i = 0; i < this.rowCount; i++) {
                                double rotated = (this.leftVectors[i][j] * cs) + (this.leftVectors[i][j + 1] * sn);
                                this.leftVectors[i][j + 1] = ((-sn) * this.leftVectors[i][j]) + (this.leftVectors[i][j + 1] * cs);
                                this.leftVectors[i][j] = rotated;
                            }
                        }
                    }
                    // The last f left after the sweep becomes the bottom superdiagonal entry.
                    superDiagonal[activeCount - 2] = f;
                    iterations++;
                    break;
                }
                case 4: {
                    // Convergence: make the singular value positive and keep the values ordered.
                    if (this.singularValues[k] <= 0.0d) {
                        this.singularValues[k] = this.singularValues[k] < 0.0d ? -this.singularValues[k] : 0.0d;
                        for (int i = 0; i <= lastIndex; i++) {
                            this.rightVectors[i][k] = -this.rightVectors[i][k];
                        }
                    }
                    // Bubbles the converged value up past any larger later one, swapping the
                    // matching U and V columns, so the values stay in descending order.
                    while (k < lastIndex) {
                        if (this.singularValues[k] >= this.singularValues[k + 1]) {
                            break;
                        }
                        double t = this.singularValues[k];
                        this.singularValues[k] = this.singularValues[k + 1];
                        this.singularValues[k + 1] = t;
                        if (k < this.columnCount - 1) {
                            for (int i = 0; i < this.columnCount; i++) {
                                double swapped = this.rightVectors[i][k + 1];
                                this.rightVectors[i][k + 1] = this.rightVectors[i][k];
                                this.rightVectors[i][k] = swapped;
                            }
                        }
                        if (k < this.rowCount - 1) {
                            for (int i = 0; i < this.rowCount; i++) {
                                double swapped = this.leftVectors[i][k + 1];
                                this.leftVectors[i][k + 1] = this.leftVectors[i][k];
                                this.leftVectors[i][k] = swapped;
                            }
                        }
                        k++;
                    }
                    iterations = 0;
                    // The bottom value is final, so the active block shrinks by one.
                    activeCount--;
                    break;
                }
                default:
                    break;
            }
        }
    }

    public double getNorm2() {
        // Since the values are sorted descending, the first one is the largest, the spectral norm.
        return this.singularValues[0];
    }

    public Matrix3 getS() {
        // Square diagonal matrix of the singular values, with zeros elsewhere.
        Matrix3 matrix = new Matrix3(this.columnCount, this.columnCount);
        double[][] values = matrix.getArray();
        for (int i = 0; i < this.columnCount; i++) {
            for (int j = 0; j < this.columnCount; j++) {
                values[i][j] = 0.0d;
            }
            values[i][i] = this.singularValues[i];
        }
        return matrix;
    }

    public Matrix3 getU() {
        return new Matrix3(this.leftVectors, this.rowCount, Math.min(this.rowCount + 1, this.columnCount));
    }

    public double getCondition() {
        // Ratio of the largest to the smallest of the min(rowCount, columnCount) values. Double
        // division gives Infinity when the smallest is zero, and NaN when both are zero.
        return this.singularValues[0] / this.singularValues[Math.min(this.rowCount, this.columnCount) - 1];
    }

    public double[] getSingularValues() {
        // Returns the internal array, not a copy.
        return this.singularValues;
    }

    public int getRank() {
        int rank = 0;
        double eps = Math.pow(2.0d, -52.0d);
        double[] values = this.singularValues;
        // The tolerance scales machine epsilon by the larger dimension and the largest value. For
        // a 4×3 matrix with σ₁ = 10, it is 40·2⁻⁵² ≈ 8.9e-15, and only values above it are
        // counted.
        double tolerance = Math.max(this.rowCount, this.columnCount) * values[0] * eps;
        for (double value : values) {
            if (value > tolerance) {
                rank++;
            }
        }
        return rank;
    }

    public Matrix3 getV() {
        // V is square, with one column per input column.
        return new Matrix3(this.rightVectors, this.columnCount, this.columnCount);
    }
}
