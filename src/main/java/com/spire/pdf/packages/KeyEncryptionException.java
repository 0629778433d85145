package com.spire.pdf.packages;

/**
 * Thrown when a content-encryption key cannot be encrypted for a recipient.
 */
public class KeyEncryptionException extends Exception {
    public static final long serialVersionUID = -1L;

    public KeyEncryptionException(String message, Throwable cause) {
        super(message, cause);
    }
}
