package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class Visual {
    private Visual() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
