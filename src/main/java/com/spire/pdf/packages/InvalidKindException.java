package com.spire.pdf.packages;

/**
 * Thrown when a path segment is of a kind that has no form to write.
 */
public class InvalidKindException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidKindException(String message) {
        super(message);
    }
}
