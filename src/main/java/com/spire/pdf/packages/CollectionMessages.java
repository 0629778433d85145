package com.spire.pdf.packages;

/**
 * Holds the way back to this part's hidden strings. They stay hidden: each
 * method hands back the text it is given, as it is.
 */
public class CollectionMessages {

    protected CollectionMessages() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
