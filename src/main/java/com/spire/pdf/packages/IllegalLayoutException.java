package com.spire.pdf.packages;

/**
 * Thrown when an element cannot be placed where it is asked to go. It also
 * holds the way back to hidden strings; they stay hidden: each such method
 * hands back the text it is given, as it is.
 */
public class IllegalLayoutException extends RuntimeException {

    public IllegalLayoutException(String message) {
        super(message);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
