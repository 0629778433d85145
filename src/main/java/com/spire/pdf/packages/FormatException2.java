package com.spire.pdf.packages;

/**
 * Thrown when text is not in the form a parser expects.
 */
public class FormatException2 extends RuntimeException {

    public FormatException2(String message) {
        super(message);
    }
}
