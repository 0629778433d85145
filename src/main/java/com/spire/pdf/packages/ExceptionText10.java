package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public final class ExceptionText10 {

    public static String decodeText(String value) {
        return value;
    }
}
