package com.spire.pdf.packages;

/**
 * Thrown when a signature does not match its key or data.
 */
public class SignatureMismatchException extends RuntimeException {
    public SignatureMismatchException(String message) {
        super(message);
    }
}
