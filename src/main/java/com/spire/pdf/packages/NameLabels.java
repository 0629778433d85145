package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class NameLabels {

    public static String resolveMessage(String value) {
        return value;
    }
}
