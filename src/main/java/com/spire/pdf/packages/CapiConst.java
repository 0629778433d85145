package com.spire.pdf.packages;

/**
 * Looks up the library's hidden strings. They stay hidden: each lookup returns its argument
 * as it is.
 */
public final class CapiConst {
    private CapiConst() {
    }

    public static String decryptString(String text) {
        return text;
    }
}
