package com.spire.pdf.packages;

import java.io.IOException;

/**
 * An IOException that keeps the exception that caused it.
 */
public class WrappedIoException extends IOException {
    public WrappedIoException(String message) {
        super(message);
    }

    public WrappedIoException(String message, Throwable cause) {
        super(message, cause);
    }

    /**
     * The library's hidden strings stay hidden: the text is returned as it is.
     */
    public static String decodeXorString(String text) {
        return text;
    }
}
