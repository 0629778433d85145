package com.spire.pdf.packages;

/**
 * Thrown when a signed or encrypted message can't be read, built or verified; carries its
 * message and the exception that caused it. Also looks up the library's hidden strings, which
 * stay hidden: each lookup returns its argument as it is.
 */
public class StreamException extends Exception {
    private final Exception wrapped;

    public StreamException(String message) {
        this(message, null);
    }

    public StreamException(String message, Exception cause) {
        super(message, cause);
        this.wrapped = cause;
    }

    /**
     * Returns the exception that caused this one, or null.
     */
    public Exception getWrappedException() {
        return wrapped;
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
