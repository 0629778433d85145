package com.spire.pdf.packages;

/**
 * Thrown when a file that is to be read is missing or can't be used.
 */
public class InvalidFileException extends RuntimeException {
    public InvalidFileException(String message) {
        super(message);
    }
}
