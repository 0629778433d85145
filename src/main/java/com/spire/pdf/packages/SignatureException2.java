package com.spire.pdf.packages;

/**
 * Thrown when a signature is malformed.
 */
public class SignatureException2 extends RuntimeException {
    public SignatureException2(String message) {
        super(message);
    }
}
