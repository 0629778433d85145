package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class ExceptionMessages2 {

    public static String decodeMessage(String value) {
        return value;
    }
}
