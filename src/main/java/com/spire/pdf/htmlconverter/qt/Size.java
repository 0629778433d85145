package com.spire.pdf.htmlconverter.qt;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class Size {
    /** A width and a height, in points, as the HTML converter's options give page and view sizes. */
    public float Width;
    public float Height;


    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }

    public static String eQ(String value) {
        return value;
    }
}
