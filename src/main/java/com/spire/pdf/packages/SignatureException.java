package com.spire.pdf.packages;

/**
 * Thrown when a signature's contents can't be read.
 */
public class SignatureException extends RuntimeException {
    public SignatureException(String message) {
        super(message);
    }
}
