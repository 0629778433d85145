package com.spire.pdf.packages;

/**
 * Thrown when a signature can't be verified.
 */
public class SignatureVerificationException extends RuntimeException {
    public SignatureVerificationException(String message) {
        super(message);
    }

    public SignatureVerificationException(String message, Throwable cause) {
        super(message, cause);
    }
}
