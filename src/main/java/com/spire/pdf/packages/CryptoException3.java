package com.spire.pdf.packages;

/**
 * Thrown when a cryptographic operation fails; carries its message and cause. It also hands back
 * this part's hidden strings, which stay hidden.
 */
public class CryptoException3 extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public CryptoException3(String message, Throwable cause) {
        super(message, cause);
    }

    public static String decodeString(String value) {
        return value;
    }
}
