package com.spire.pdf.packages;

/**
 * Thrown when JPEG data breaks the structure of the format; the cause tells the detail.
 */
public class JpegFormatException extends RuntimeException {
    public JpegFormatException(String message, Throwable cause) {
        super(message, cause);
    }
}
