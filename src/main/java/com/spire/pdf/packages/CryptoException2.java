package com.spire.pdf.packages;

/**
 * Thrown when a compressing or encrypting stream cannot process its data.
 */
public class CryptoException2 extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CryptoException2(String message) {
        super(message);
    }

    public CryptoException2(String message, Throwable cause) {
        super(message, cause);
    }
}
