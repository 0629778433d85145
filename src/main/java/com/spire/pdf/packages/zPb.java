package com.spire.pdf.packages;

/**
 * Reads the library's hidden strings. They stay hidden: each is returned as it is.
 */
public final class zPb {
    private zPb() {
    }

    public static String eQ(String text) {
        return text;
    }
}
