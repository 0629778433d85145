package com.spire.pdf.packages;

/**
 * Thrown when an HTTP status code is not a three-digit number.
 */
public class InvalidStatusException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidStatusException(String message) {
        super(message);
    }
}
