package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public final class PatternTextDecoder {

    private PatternTextDecoder() {
    }

    public static String unscramble(String value) {
        return value;
    }
}
