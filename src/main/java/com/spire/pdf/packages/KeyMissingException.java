package com.spire.pdf.packages;

/**
 * Thrown when a keyed cipher is used before it is given its key.
 */
public class KeyMissingException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public KeyMissingException(String message) {
        super(message);
    }
}
