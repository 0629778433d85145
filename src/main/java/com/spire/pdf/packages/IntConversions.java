package com.spire.pdf.packages;

/**
 * Conversions of whole numbers for reflective calls, which take their arguments as objects.
 */
public final class IntConversions {

    private IntConversions() {
    }

    /** The number as an Integer object. */
    public static Integer toInt(int value) {
        return Integer.valueOf(value);
    }
}
