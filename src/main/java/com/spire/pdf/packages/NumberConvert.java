package com.spire.pdf.packages;

// Reads numbers from text: a float (0 when the text is no number), and an integer in a radix.
public final class NumberConvert {

    private NumberConvert() {
    }

    public static float parseFloatDefault(String text) {
        try {
            return Float.parseFloat(text.trim());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    public static long parseLongRadixFallback(String digits, int radix) {
        return Long.parseLong(digits, radix);
    }
}
