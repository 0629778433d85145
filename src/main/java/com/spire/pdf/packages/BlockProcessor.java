package com.spire.pdf.packages;

/**
 * Holds the way back to this part's hidden strings. They stay hidden: each
 * method hands back the text it is given, as it is.
 */
public final class BlockProcessor {

    private BlockProcessor() {
    }

    public static String decode(String value) {
        return value;
    }
}
