package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class DtA {

    public static String eQ(String value) {
        return value;
    }
}
