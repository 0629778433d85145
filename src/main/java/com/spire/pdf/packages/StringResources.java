package com.spire.pdf.packages;

/**
 * Thrown when a signed structure can't be written or verified; carries its message and cause.
 * Also looks up the library's hidden strings, which stay hidden: each lookup returns its
 * argument as it is.
 */
public class StringResources extends Exception {
    public StringResources(String message) {
        super(message);
    }

    public StringResources(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String getMessage(String text) {
        return text;
    }

    public static String getString(String text) {
        return text;
    }

    public static String resolve(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
