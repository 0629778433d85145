package com.spire.pdf.packages;

/**
 * Makes two-dimensional arrays: of the primitive types and strings here, and of its element
 * type T through {@link #allocate2D}, which a factory for T gives; a factory that names no
 * element type makes arrays of objects.
 */
public class ArrayFactory<T>
{
    /** A new array of xSize rows, each of ySize elements. */
    @SuppressWarnings("unchecked")
    public T[][] allocate2D(int xSize, int ySize) {
        return (T[][]) new Object[xSize][ySize];
    }

    public float[][] newFloatMatrix(final int rows, final int columns) {
        float[][] array = new float[rows][];
        for (int row = 0; row < rows; ++row) {
            array[row] = new float[columns];
        }
        return array;
    }
    
    public short[][] newShortMatrix(final int rows, final int columns) {
        short[][] array = new short[rows][];
        for (int row = 0; row < rows; ++row) {
            array[row] = new short[columns];
        }
        return array;
    }
    
    public int[][] newIntMatrix(final int rows, final int columns) {
        int[][] array = new int[rows][];
        for (int row = 0; row < rows; ++row) {
            array[row] = new int[columns];
        }
        return array;
    }
    
    public String[][] newStringMatrix(final int rows, final int columns) {
        String[][] array = new String[rows][];
        for (int row = 0; row < rows; ++row) {
            array[row] = new String[columns];
        }
        return array;
    }
    
    public byte[][] newByteMatrix(final int rows, final int columns) {
        byte[][] array = new byte[rows][];
        for (int row = 0; row < rows; ++row) {
            array[row] = new byte[columns];
        }
        return array;
    }
}
