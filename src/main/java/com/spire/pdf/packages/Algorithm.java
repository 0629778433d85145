package com.spire.pdf.packages;

/**
 * Hands back the hidden strings its callers name it for; they stay hidden, each
 * returned as it is given.
 */
public final class Algorithm {

    private Algorithm() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
