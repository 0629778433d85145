package com.spire.pdf.packages;

/**
 * Thrown when a file or profile does not start with the header its format requires.
 */
public class InvalidHeaderException extends RuntimeException {
    public InvalidHeaderException() {
        super();
    }
}
