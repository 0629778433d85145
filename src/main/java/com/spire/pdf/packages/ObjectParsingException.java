package com.spire.pdf.packages;

/**
 * An object that could not be read from its source; the message tells why.
 */
public class ObjectParsingException extends RuntimeException {
    public ObjectParsingException(String message) {
        super(message);
    }
}
