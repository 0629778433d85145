package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class OutputLengthMessages {

    public static String decode(String value) {
        return value;
    }
}
