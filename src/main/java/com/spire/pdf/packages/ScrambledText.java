package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class ScrambledText {
    private ScrambledText() {
    }

    public static String unscramble(String text) {
        return text;
    }
}
