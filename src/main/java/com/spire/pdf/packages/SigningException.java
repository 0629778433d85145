package com.spire.pdf.packages;

/**
 * Thrown when a document can't be signed.
 */
public class SigningException extends RuntimeException {
    public SigningException(String message, Throwable cause) {
        super(message, cause);
    }
}
