package com.spire.pdf.packages;

import java.util.Arrays;

/**
 * A matrix over GF(2), the code matrices of the Goppa-code cipher. Each row is packed into ints,
 * column j of a row at bit (j &amp; 31) of word (j &gt;&gt;&gt; 5), as {@link BitVector} packs its
 * entries. Its encoded form is the number of rows and of columns (four bytes each, low byte
 * first), then each row in (columns + 7) / 8 bytes.
 */
public class ByteBuffer4 {
    private final int numRows;
    private final int numColumns;
    private final int[][] rows;

    /** A matrix of the given number of columns holding the packed rows given. */
    public ByteBuffer4(int numColumns, int[][] rows) {
        int words = (numColumns + 31) >>> 5;
        this.numColumns = numColumns;
        this.numRows = rows.length;
        this.rows = new int[rows.length][];
        for (int i = 0; i < rows.length; i++) {
            if (rows[i].length != words) {
                throw new ArithmeticException("Row " + i + " has the wrong number of words");
            }
            this.rows[i] = rows[i].clone();
            mask(this.rows[i], numColumns);
        }
    }

    /** The matrix of an encoded form, as {@link #toByteArray()} writes it. */
    public ByteBuffer4(byte[] encoded) {
        if (encoded.length < 8) {
            throw new ArithmeticException("Encoded matrix too short");
        }
        this.numRows = littleEndianInt(encoded, 0);
        this.numColumns = littleEndianInt(encoded, 4);
        int rowBytes = (numColumns + 7) >>> 3;
        if (numRows < 0 || numColumns < 0 || encoded.length != 8 + numRows * rowBytes) {
            throw new ArithmeticException("Encoded matrix has the wrong length");
        }
        int words = (numColumns + 31) >>> 5;
        this.rows = new int[numRows][];
        for (int i = 0; i < numRows; i++) {
            byte[] row = Arrays.copyOfRange(encoded, 8 + i * rowBytes, 8 + (i + 1) * rowBytes);
            this.rows[i] = Arrays.copyOf(BitPacking.bytesToInts(row), words);
        }
    }

    /** A copy of another matrix. */
    public ByteBuffer4(ByteBuffer4 other) {
        this(other.numColumns, other.rows);
    }

    /** The number of columns. */
    public int getSize() {
        return numColumns;
    }

    /** The number of rows. */
    public int getLength() {
        return numRows;
    }

    /** The number of rows: the dimension of the code the matrix spans. */
    public int getCode() {
        return numRows;
    }

    public byte[] toBytes() {
        return toByteArray();
    }

    public byte[] toByteArray() {
        int rowBytes = (numColumns + 7) >>> 3;
        byte[] out = new byte[8 + numRows * rowBytes];
        putLittleEndianInt(out, 0, numRows);
        putLittleEndianInt(out, 4, numColumns);
        for (int i = 0; i < numRows; i++) {
            byte[] row = BitPacking.intsToBytes(rows[i], rowBytes);
            System.arraycopy(row, 0, out, 8 + i * rowBytes, rowBytes);
        }
        return out;
    }

    private boolean get(int row, int column) {
        return (rows[row][column >>> 5] & (1 << (column & 31))) != 0;
    }

    private static void set(int[] row, int column) {
        row[column >>> 5] |= 1 << (column & 31);
    }

    /** This matrix with its columns reordered as {@link BitVector#permute} reorders entries. */
    public ByteBuffer4 permute(Permutation permutation) {
        int[] p = permutation.toArray();
        if (p.length != numColumns) {
            throw new ArithmeticException("Permutation length does not match the columns");
        }
        int[][] out = new int[numRows][(numColumns + 31) >>> 5];
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                if (get(i, p[j])) {
                    set(out[i], j);
                }
            }
        }
        return new ByteBuffer4(numColumns, out);
    }

    /** The product of this matrix and {@code other}. */
    public ByteBuffer4 multiply(ByteBuffer4 other) {
        if (numColumns != other.numRows) {
            throw new ArithmeticException("Matrix sizes do not match");
        }
        int words = (other.numColumns + 31) >>> 5;
        int[][] out = new int[numRows][words];
        for (int i = 0; i < numRows; i++) {
            for (int k = 0; k < numColumns; k++) {
                if (get(i, k)) {
                    for (int w = 0; w < words; w++) {
                        out[i][w] ^= other.rows[k][w];
                    }
                }
            }
        }
        return new ByteBuffer4(other.numColumns, out);
    }

    /** The inverse of this square matrix, by Gauss-Jordan elimination. */
    public ByteBuffer4 inverse() {
        if (numRows != numColumns) {
            throw new ArithmeticException("Not a square matrix");
        }
        int n = numRows;
        int words = (n + 31) >>> 5;
        int[][] a = new int[n][];
        int[][] inv = new int[n][words];
        for (int i = 0; i < n; i++) {
            a[i] = rows[i].clone();
            set(inv[i], i);
        }
        for (int col = 0; col < n; col++) {
            int w = col >>> 5;
            int bit = 1 << (col & 31);
            int pivot = col;
            while (pivot < n && (a[pivot][w] & bit) == 0) {
                pivot++;
            }
            if (pivot == n) {
                throw new ArithmeticException("Matrix is not invertible");
            }
            int[] t = a[col];
            a[col] = a[pivot];
            a[pivot] = t;
            t = inv[col];
            inv[col] = inv[pivot];
            inv[pivot] = t;
            for (int r = 0; r < n; r++) {
                if (r != col && (a[r][w] & bit) != 0) {
                    for (int k = 0; k < words; k++) {
                        a[r][k] ^= a[col][k];
                        inv[r][k] ^= inv[col][k];
                    }
                }
            }
        }
        return new ByteBuffer4(n, inv);
    }

    /** The square matrix of the first columns, as many as there are rows. */
    public ByteBuffer4 getFactor() {
        int words = (numRows + 31) >>> 5;
        int[][] out = new int[numRows][];
        for (int i = 0; i < numRows; i++) {
            out[i] = Arrays.copyOf(rows[i], words);
            mask(out[i], numRows);
        }
        return new ByteBuffer4(numRows, out);
    }

    public ByteBuffer4 transpose() {
        int[][] out = new int[numColumns][(numRows + 31) >>> 5];
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                if (get(i, j)) {
                    set(out[j], i);
                }
            }
        }
        return new ByteBuffer4(numRows, out);
    }

    /** This matrix times the column vector {@code vector}: one entry a row. */
    public BitVector rightMultiply(BitVector vector) {
        if (vector.getLength() != numColumns) {
            throw new ArithmeticException("Vector length does not match the columns");
        }
        int[] v = vector.getBits();
        int[] out = new int[(numRows + 31) >>> 5];
        for (int i = 0; i < numRows; i++) {
            int acc = 0;
            for (int w = 0; w < rows[i].length; w++) {
                acc ^= rows[i][w] & v[w];
            }
            if ((Integer.bitCount(acc) & 1) != 0) {
                set(out, i);
            }
        }
        return new BitVector(numRows, out);
    }

    public BitVector transform(BitVector vector) {
        return rightMultiply(vector);
    }

    /** The row vector {@code vector} times this matrix: the sum of the rows it selects. */
    public BitVector applyKey(BitVector vector) {
        if (vector.getLength() != numRows) {
            throw new ArithmeticException("Vector length does not match the rows");
        }
        int[] out = new int[(numColumns + 31) >>> 5];
        for (int i = 0; i < numRows; i++) {
            if (vector.testBit(i) != 0) {
                for (int w = 0; w < out.length; w++) {
                    out[w] ^= rows[i][w];
                }
            }
        }
        return new BitVector(numColumns, out);
    }

    public BitVector leftMultiply(BitVector vector) {
        return applyKey(vector);
    }

    private static void mask(int[] row, int columns) {
        int used = columns & 31;
        if (used != 0 && row.length > 0) {
            row[row.length - 1] &= (1 << used) - 1;
        }
    }

    private static int littleEndianInt(byte[] b, int off) {
        return (b[off] & 0xFF) | (b[off + 1] & 0xFF) << 8 | (b[off + 2] & 0xFF) << 16 | (b[off + 3] & 0xFF) << 24;
    }

    private static void putLittleEndianInt(byte[] b, int off, int v) {
        b[off] = (byte) v;
        b[off + 1] = (byte) (v >>> 8);
        b[off + 2] = (byte) (v >>> 16);
        b[off + 3] = (byte) (v >>> 24);
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof ByteBuffer4)) {
            return false;
        }
        ByteBuffer4 other = (ByteBuffer4) obj;
        return numRows == other.numRows && numColumns == other.numColumns && Arrays.deepEquals(rows, other.rows);
    }

    @Override
    public int hashCode() {
        return (numRows * 31 + numColumns) * 31 + Arrays.deepHashCode(rows);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(numRows).append(" x ").append(numColumns).append(" matrix:\n");
        for (int i = 0; i < numRows; i++) {
            for (int j = 0; j < numColumns; j++) {
                sb.append(get(i, j) ? '1' : '0');
            }
            sb.append('\n');
        }
        return sb.toString();
    }
}
