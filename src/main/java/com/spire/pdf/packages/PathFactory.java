package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands back the text it
 * is given, as it is.
 */
public final class PathFactory {

    private PathFactory() {
    }

    public static String xorDecode(String value) {
        return value;
    }
}
