package com.spire.pdf.packages;

/**
 * Thrown when font data does not follow its format.
 */
public class FontParseException extends RuntimeException {

    public FontParseException(String message) {
        super(message);
    }

    public FontParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
