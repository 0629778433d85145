package com.spire.pdf.packages;

/**
 * Thrown when a cipher cannot be made or set up as asked.
 */
public class CipherException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CipherException(String message) {
        super(message);
    }

    public CipherException(String message, Throwable cause) {
        super(message, cause);
    }
}
