package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each method returns its text as it is.
 */
public final class XorTextCodec {
    private XorTextCodec() {
    }

    public static String xorText(String text) {
        return text;
    }
}
