package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class TextDecoderB {
    private TextDecoderB() {
    }

    public static String decodeText(String text) {
        return text;
    }

    public static String eQ(String text) {
        return text;
    }
}
