/*
 * Forwards every parse to LongFormatter.parse unchanged; the one-argument form reads decimal with
 * style 7.
 */
package com.spire.pdf.packages;

// Parses 64-bit integers by the number styles LongFormatter reads (515: hexadecimal digits).
public final class LongParser {

    private LongParser() {
    }

    public static long parse(String text) {
        return LongFormatter.parse(text, 7);
    }

    public static long parse(String text, int style) {
        return LongFormatter.parse(text, style);
    }

    public static long parseLong(String text, int style) {
        return LongFormatter.parse(text, style);
    }

    /**
     * Reads integers only, choosing the base by bit 512 of the style; text with a decimal point
     * throws NumberFormatException.
     */
    public static long parseFloatRadix(String text, int style) {
        return LongFormatter.parse(text, style);
    }
}
