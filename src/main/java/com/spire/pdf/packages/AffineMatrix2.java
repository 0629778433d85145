package com.spire.pdf.packages;

/**
 * A 5 by 5 matrix that transforms colours: the rows 0 to 3 scale and mix red, green, blue and
 * alpha, the row 4 adds to them. A new matrix is the identity. The static lookups return the
 * library's hidden strings as they are: they stay hidden.
 */
public class AffineMatrix2 {
    private static final int SIZE = 5;

    private final float[][] elements = new float[SIZE][SIZE];

    public AffineMatrix2() {
        for (int i = 0; i < SIZE; i++) {
            elements[i][i] = 1.0f;
        }
    }

    public float getElement(int row, int column) {
        return elements[row][column];
    }

    public void set(int row, int column, float value) {
        elements[row][column] = value;
    }

    /** Sets the element at the row and column; the same as {@link #set}. */
    public void setElement(int row, int column, float value) {
        set(row, column, value);
    }

    public boolean isIdentity() {
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                if (elements[row][column] != (row == column ? 1.0f : 0.0f)) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The matrix that applies the first matrix, then the second.
     */
    public static AffineMatrix2 multiply(AffineMatrix2 first, AffineMatrix2 second) {
        AffineMatrix2 result = new AffineMatrix2();
        for (int row = 0; row < SIZE; row++) {
            for (int column = 0; column < SIZE; column++) {
                float sum = 0.0f;
                for (int k = 0; k < SIZE; k++) {
                    sum += first.elements[row][k] * second.elements[k][column];
                }
                result.elements[row][column] = sum;
            }
        }
        return result;
    }

    /**
     * The colour the matrix makes of the colour: its red, green, blue and alpha (as fractions of
     * 255, with a fifth component 1) times the matrix, each result rounded back to 0 to 255.
     */
    public static Color3 combine(Color3 color, AffineMatrix2 matrix) {
        float[] in = {color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f,
                color.getAlpha() / 255.0f, 1.0f};
        int[] out = new int[4];
        for (int column = 0; column < 4; column++) {
            float sum = 0.0f;
            for (int k = 0; k < SIZE; k++) {
                sum += in[k] * matrix.elements[k][column];
            }
            int value = Math.round(sum * 255.0f);
            out[column] = value < 0 ? 0 : (value > 255 ? 255 : value);
        }
        return new Color3(out[3], out[0], out[1], out[2]);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decodeText(String text) {
        return text;
    }
}
