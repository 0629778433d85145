package com.spire.pdf.htmlconverter.qt;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class Margins {

    public static String decode(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
