package com.spire.pdf.packages;

/**
 * Thrown when a signature or certificate does not verify; keeps the exception that caused it.
 */
public class VerificationException extends com.spire.ms.System.Exception {
    public VerificationException(String message) {
        super(message);
    }

    public VerificationException(String message, Throwable cause) {
        super(message, cause);
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decodeString(String text) {
        return text;
    }

    /** A hidden string stays hidden: the text is returned as it is. */
    public static String decode(String text) {
        return text;
    }
}
