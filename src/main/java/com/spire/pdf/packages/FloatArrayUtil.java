package com.spire.pdf.packages;

import java.util.Arrays;

/** Compares float arrays. */
public final class FloatArrayUtil {

    private FloatArrayUtil() {
    }

    /** Whether the two patterns have the same values in the same order. */
    public static boolean equalsPattern(float[] a, float[] b) {
        return Arrays.equals(a, b);
    }
}
