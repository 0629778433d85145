package com.spire.pdf.htmlconverter.qt;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class Margins {
    /** The page margins, in points, that the HTML converter lays content out within. */
    public float Left;
    public float Top;
    public float Right;
    public float Bottom;


    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
