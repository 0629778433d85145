package com.spire.pdf.packages;

/**
 * Thrown when a property table can't be read from its stream.
 */
public class StreamReadException extends RuntimeException {
    public StreamReadException(String message) {
        super(message);
    }
}
