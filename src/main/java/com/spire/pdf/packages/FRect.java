package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class FRect {

    public static String decodeString(String value) {
        return value;
    }
}
