package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class ValueStringDecoder {
    private ValueStringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
