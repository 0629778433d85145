package com.spire.pdf.htmlconverter.qt;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class Size {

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
