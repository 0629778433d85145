package com.spire.pdf.exporting.xps.schema;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public class Glyphs {

    public static String decode(String value) {
        return value;
    }
}
