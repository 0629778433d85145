package com.spire.pdf.packages;

/**
 * Thrown when a key agreement cannot be created.
 */
public class KeyCreationException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public KeyCreationException(String message) {
        super(message);
    }
}
