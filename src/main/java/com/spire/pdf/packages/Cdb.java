package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class Cdb {
    private Cdb() {
    }

    public static String eQ(String text) {
        return text;
    }
}
