package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class XMLConstants {
    private XMLConstants() {
    }

    public static String decrypt(String text) {
        return text;
    }
}
