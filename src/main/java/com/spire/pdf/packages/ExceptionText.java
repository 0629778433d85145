package com.spire.pdf.packages;

/**
 * The error a compression stream raises when it is used wrongly or its data is corrupt: it
 * carries its message. It also holds hidden strings of the library; they stay hidden, so each
 * one is handed back as it is.
 */
public class ExceptionText extends RuntimeException {

    public ExceptionText(String message) {
        super(message);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }

    public static String decodeText(String value) {
        return value;
    }

    public static String unscramble(String value) {
        return value;
    }
}
