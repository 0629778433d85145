package com.spire.pdf.packages;

/**
 * Thrown when a secure connection can't be set up.
 */
public class SslSetupException extends RuntimeException {
    public SslSetupException(String message) {
        super(message);
    }
}
