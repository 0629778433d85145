package com.spire.pdf.packages;

/**
 * Boxes an int, for the text joins that take objects.
 */
public final class IntBoxing {
    private IntBoxing() {
    }

    public static Integer boxInt(int value) {
        return Integer.valueOf(value);
    }
}
