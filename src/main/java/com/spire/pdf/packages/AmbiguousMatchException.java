package com.spire.pdf.packages;

/**
 * Thrown when more than one member matches the name and binding asked for.
 */
public class AmbiguousMatchException extends RuntimeException {
    public AmbiguousMatchException(String message) {
        super(message);
    }
}
