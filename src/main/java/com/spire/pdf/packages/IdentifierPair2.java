package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public class IdentifierPair2 {

    public static String decrypt(String value) {
        return value;
    }
}
