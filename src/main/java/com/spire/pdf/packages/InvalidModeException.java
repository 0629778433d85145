package com.spire.pdf.packages;

/**
 * Thrown when a clip is combined in a mode that does not exist.
 */
public class InvalidModeException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidModeException(String message) {
        super(message);
    }
}
