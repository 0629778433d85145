package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class SequenceErrors {
    private SequenceErrors() {
    }

    public static String decodeText(String text) {
        return text;
    }
}
