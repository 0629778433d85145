package com.spire.pdf.packages;

/**
 * An error found while parsing.
 */
public class ParsingException extends RuntimeException {

    public ParsingException(String message) {
        super(message);
    }
}
