package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each is returned as it is.
 */
public final class PageTextDecoder {
    private PageTextDecoder() {
    }

    public static String decodeString(String text) {
        return text;
    }
}
