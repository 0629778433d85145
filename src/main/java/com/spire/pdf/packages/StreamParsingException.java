package com.spire.pdf.packages;

/**
 * Thrown when a stream can't be parsed.
 */
public class StreamParsingException extends RuntimeException {
    public StreamParsingException(String message) {
        super(message);
    }
}
