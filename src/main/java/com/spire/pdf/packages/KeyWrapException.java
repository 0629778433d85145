package com.spire.pdf.packages;

/**
 * Thrown when a content-encryption key cannot be wrapped with a recipient's public key.
 */
public class KeyWrapException extends Exception {
    public static final long serialVersionUID = -1L;

    public KeyWrapException(String message, Throwable cause) {
        super(message, cause);
    }
}
