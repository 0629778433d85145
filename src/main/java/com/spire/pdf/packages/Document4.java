package com.spire.pdf.packages;

import java.util.List;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
// An instance is the store of the recipient entries read from an enveloped message's recipient set.
public class Document4 {
    private final List entries;

    public Document4(List entries) {
        this.entries = entries;
    }

    public static String decodeMessage(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
