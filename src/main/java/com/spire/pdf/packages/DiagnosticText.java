package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class DiagnosticText {

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String getString(String value) {
        return value;
    }

    public static String message(String value) {
        return value;
    }

    public static String xorString(String value) {
        return value;
    }
}
