package com.spire.pdf.packages;

/** Thrown when an object cannot be copied. */
public class CloneFailedException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public CloneFailedException(String message) {
        super(message);
    }
}
