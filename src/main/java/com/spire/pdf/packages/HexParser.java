package com.spire.pdf.packages;

/**
 * Reads the integer numbers of a font program's text, as decimal digits with an optional sign.
 */
public final class HexParser {
    private HexParser() {
    }

    public static int parseInt(String text) {
        return Integer.parseInt(text.trim());
    }

    /** Puts the number in result[0] and tells whether the text held one; else result[0] is 0. */
    public static boolean tryParseInt(String text, int[] result) {
        try {
            result[0] = parseInt(text);
            return true;
        } catch (RuntimeException e) {
            result[0] = 0;
            return false;
        }
    }
}
