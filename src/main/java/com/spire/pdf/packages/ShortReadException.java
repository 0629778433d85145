package com.spire.pdf.packages;

/**
 * Thrown when a stream ends before a value could be read whole.
 */
public class ShortReadException extends RuntimeException {
    public ShortReadException(String message) {
        super(message);
    }
}
