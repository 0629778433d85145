package com.spire.pdf.packages;

/**
 * Holds the way back to this part's hidden strings. They stay hidden: each
 * method hands back the text it is given, as it is.
 */
public final class ColorMessages {

    private ColorMessages() {
    }

    public static String decodeReversedXor(String value) {
        return value;
    }
}
