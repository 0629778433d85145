package com.spire.pdf.packages;

/**
 * Base of the exceptions thrown when a package or an encoded stream cannot be parsed. Its static
 * lookups return the library's hidden strings as they are: they stay hidden.
 */
public class AbstractParseException extends RuntimeException {
    public AbstractParseException(String message) {
        super(message);
    }

    public AbstractParseException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(String text) {
        return text;
    }

    public static String decodeString(String text) {
        return text;
    }

    public static String decryptString(String text) {
        return text;
    }
}
