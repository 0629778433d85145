package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class SC17Wrapper {
    private SC17Wrapper() {
    }

    public static String decodeText(String text) {
        return text;
    }
}
