package com.spire.pdf.packages;

/**
 * An element that a chart's layout builder hands its drawing to, and the way back to this
 * part's hidden strings. The strings stay hidden: each string method hands back the text it
 * is given, as it is.
 */
public class AppearanceKeys {

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
