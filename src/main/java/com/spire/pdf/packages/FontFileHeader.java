package com.spire.pdf.packages;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public class FontFileHeader {

    public static String create(String value) {
        return value;
    }

    public static String parseTag(String value) {
        return value;
    }
}
