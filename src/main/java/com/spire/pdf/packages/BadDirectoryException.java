package com.spire.pdf.packages;

/**
 * Thrown when a path given as a directory is not one.
 */
public class BadDirectoryException extends RuntimeException {
    public BadDirectoryException(String message) {
        super(message);
    }
}
