package com.spire.pdf.packages;

/**
 * Holds the way back to some hidden strings, which stay hidden: its methods hand back the
 * text they are given, as it is.
 */
public final class ParseMessages {

    private ParseMessages() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
