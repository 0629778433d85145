package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public final class Prefix3 {

    private Prefix3() {
    }

    public static String unscramble(String value) {
        return value;
    }
}
