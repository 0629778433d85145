package com.spire.pdf.packages;

/** Makes float arrays. */
public final class FloatArrays {

    private FloatArrays() {
    }

    /** A rows-by-columns array of zeros. */
    public static float[][] create(int rows, int columns) {
        return new float[rows][columns];
    }
}
