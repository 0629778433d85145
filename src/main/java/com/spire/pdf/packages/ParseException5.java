package com.spire.pdf.packages;

/**
 * A value that could not be parsed.
 */
public class ParseException5 extends RuntimeException {

    public ParseException5(String message) {
        super(message);
    }
}
