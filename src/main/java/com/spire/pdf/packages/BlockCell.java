package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class BlockCell {
    private BlockCell() {
    }

    public static String getString(String text) {
        return text;
    }
}
