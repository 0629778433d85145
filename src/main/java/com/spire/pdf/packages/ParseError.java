package com.spire.pdf.packages;

/**
 * An error found while parsing.
 */
public class ParseError extends RuntimeException {

    public ParseError(String message) {
        super(message);
    }
}
