package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class UnscrambleHelper {
    private UnscrambleHelper() {
    }

    public static String unscramble(String text) {
        return text;
    }
}
