package com.spire.pdf.packages;

/**
 * Thrown when an argument is present but not valid, such as an empty mail address.
 */
public class InvalidArgumentException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidArgumentException(String message) {
        super(message);
    }
}
