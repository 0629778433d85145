package com.spire.pdf.packages;

/**
 * The way back to some of the library's hidden strings, which stay hidden: each
 * method hands back the text it is given, as it is.
 */
public final class TextBoxMessages {

    private TextBoxMessages() {
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getMessage(String text) {
        return text;
    }
}
