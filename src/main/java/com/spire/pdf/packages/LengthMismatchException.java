package com.spire.pdf.packages;

/**
 * Thrown when the length of a block of data is not the one its header or decoder expects.
 */
public class LengthMismatchException extends RuntimeException {
    public LengthMismatchException() {
        super();
    }
}
