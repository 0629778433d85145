package com.spire.pdf.packages;

/**
 * Thrown when a cryptographic operation fails; carries its message and cause. It also hands back
 * this part's hidden strings, which stay hidden.
 */
public class CryptoException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CryptoException(String message) {
        super(message);
    }

    public CryptoException(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decode(String value) {
        return value;
    }

    public static String decodeString(String value) {
        return value;
    }
}
