package com.spire.pdf.exporting.xps.schema;

/**
 * The visual elements of an XPS page (the type that settings for all of them are kept under),
 * and the way back to the hidden strings of the classes that read them: they stay hidden, each
 * method returns its text as it is.
 */
public abstract class Visual {

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }
}
