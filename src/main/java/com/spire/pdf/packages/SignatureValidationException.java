package com.spire.pdf.packages;

/**
 * Thrown when a signature fails validation.
 */
public class SignatureValidationException extends RuntimeException {
    public SignatureValidationException(String message) {
        super(message);
    }
}
