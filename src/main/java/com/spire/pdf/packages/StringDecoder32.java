package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class StringDecoder32 {
    private StringDecoder32() {
    }

    public static String decodeXor(String text) {
        return text;
    }
}
