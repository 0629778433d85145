package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class TagTextDecoder {
    private TagTextDecoder() {
    }

    public static String decodeText(String text) {
        return text;
    }
}
