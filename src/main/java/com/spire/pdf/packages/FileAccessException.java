package com.spire.pdf.packages;

/**
 * Thrown when a file can't be opened for the access asked for (no permission, or the path is a
 * directory); carries its message and cause.
 */
public class FileAccessException extends RuntimeException {
    private static final long serialVersionUID = 1L;

    public FileAccessException(String message) {
        super(message);
    }
}
