package com.spire.pdf.packages;

/**
 * A dense matrix of doubles with a given number of rows and columns, kept as an array of rows.
 */
public class Matrix3 {
    private final double[][] data;
    private final int rowCount;
    private final int columnCount;

    /** A matrix of zeros. */
    public Matrix3(int rowCount, int columnCount) {
        this.rowCount = rowCount;
        this.columnCount = columnCount;
        this.data = new double[rowCount][columnCount];
    }

    /** A matrix over the given rows, which must all be as long as the first. */
    public Matrix3(double[][] data) {
        this.rowCount = data.length;
        this.columnCount = data.length == 0 ? 0 : data[0].length;
        for (double[] row : data) {
            if (row.length != columnCount) {
                throw new IllegalArgumentException("All rows must have the same length.");
            }
        }
        this.data = data;
    }

    /** A matrix over the given rows, taken as they are, of the given size. */
    public Matrix3(double[][] data, int rowCount, int columnCount) {
        this.data = data;
        this.rowCount = rowCount;
        this.columnCount = columnCount;
    }

    /** The rows themselves: changes to them change the matrix. */
    public double[][] getArray() {
        return data;
    }

    public double[][] getData() {
        return data;
    }

    /** A copy of the rows, rowCount by columnCount. */
    public double[][] getArrayCopy() {
        double[][] copy = new double[rowCount][columnCount];
        for (int i = 0; i < rowCount; i++) {
            System.arraycopy(data[i], 0, copy[i], 0, columnCount);
        }
        return copy;
    }

    public int getRowCount() {
        return rowCount;
    }

    public int getColumnCount() {
        return columnCount;
    }
}
