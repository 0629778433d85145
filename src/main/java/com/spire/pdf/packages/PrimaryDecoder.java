package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands back the text it
 * is given, as it is.
 */
public final class PrimaryDecoder {

    private PrimaryDecoder() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
