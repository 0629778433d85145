/*
 * Thin wrappers over LongFormatter.parse and java.lang.Long; providers are ignored, and the
 * parsers without a style read decimal with style 7.
 */
package com.spire.pdf.packages;

// Parses, compares and writes 64-bit integers; number styles as LongFormatter reads them.
public final class LongHelper {

    private LongHelper() {
    }

    public static long parse(String text) {
        return LongFormatter.parse(text, 7);
    }

    public static long parseLong(String text) {
        return LongFormatter.parse(text, 7);
    }

    /**
     * Passes the style on unchanged, so 515 reads hexadecimal and 7 decimal.
     */
    public static long parseWithRadix(String text, int style) {
        return LongFormatter.parse(text, style);
    }

    public static long parseStyled(String text, int style, Object provider) {
        return LongFormatter.parse(text, style);
    }

    public static long parseWithFormat(String text, Object provider) {
        return LongFormatter.parse(text, 7);
    }

    /**
     * Compares in signed order: compare(-1, 1) is negative.
     */
    public static int compare(long first, long second) {
        return Long.compare(first, second);
    }

    public static String toDecimalString(long value) {
        return Long.toString(value);
    }
}
