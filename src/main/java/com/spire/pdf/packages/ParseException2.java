package com.spire.pdf.packages;

/**
 * An error found while parsing a file.
 */
public class ParseException2 extends RuntimeException {

    public ParseException2(String message) {
        super(message);
    }
}
