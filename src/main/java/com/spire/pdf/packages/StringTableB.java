package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class StringTableB {
    private StringTableB() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
