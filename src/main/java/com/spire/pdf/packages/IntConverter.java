package com.spire.pdf.packages;

/**
 * Writes an integer as decimal digits, the same in every locale.
 */
public final class IntConverter {
    private IntConverter() {
    }

    public static String toText(int value) {
        return Integer.toString(value);
    }
}
