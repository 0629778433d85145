package com.spire.pdf.packages;

// Holds hidden strings of the library; they stay hidden, so each one is handed back as it is.
public class OctetDecoder {

    public static String decodeOctets(String value) {
        return value;
    }
}
