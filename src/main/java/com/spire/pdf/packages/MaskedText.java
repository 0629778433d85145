package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class MaskedText {

    public static String xorText(String value) {
        return value;
    }
}
