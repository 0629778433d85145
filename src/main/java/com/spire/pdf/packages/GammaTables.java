package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public class GammaTables {

    public static String decodeValue(String value) {
        return value;
    }

    public static String xorReverseString(String value) {
        return value;
    }
}
