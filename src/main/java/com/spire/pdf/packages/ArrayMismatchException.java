package com.spire.pdf.packages;

/**
 * Thrown when arrays of different ranks or lengths are given where they must match.
 */
public class ArrayMismatchException extends RuntimeException {
    public ArrayMismatchException(String message) {
        super(message);
    }
}
