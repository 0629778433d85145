package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings of algorithm keys. They stay hidden: each lookup returns
 * its argument as it is.
 */
public final class AlgorithmKeys {
    private AlgorithmKeys() {
    }

    public static String decode(String text) {
        return text;
    }
}
