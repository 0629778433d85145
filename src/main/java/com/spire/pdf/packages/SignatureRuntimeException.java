package com.spire.pdf.packages;

/**
 * Thrown when a signature can't be encoded.
 */
public class SignatureRuntimeException extends RuntimeException {
    public SignatureRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }
}
