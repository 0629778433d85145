package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class MessageCatalog3 {

    public static String decodeString(String value) {
        return value;
    }

    public static String getMessage(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }
}
