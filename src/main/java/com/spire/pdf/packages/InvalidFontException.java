package com.spire.pdf.packages;

/**
 * Thrown when a text element is given no font.
 */
public class InvalidFontException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidFontException(String message) {
        super(message);
    }
}
