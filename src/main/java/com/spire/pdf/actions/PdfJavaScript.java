package com.spire.pdf.actions;

/**
 * Holds the way back to hidden strings. They stay hidden: each method hands
 * back the text it is given, as it is.
 */
public final class PdfJavaScript {

    private PdfJavaScript() {
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decrypt(String value) {
        return value;
    }
}
