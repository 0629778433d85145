package com.spire.pdf.packages;

/**
 * Thrown when a value is set from an object of the wrong type.
 */
public class InvalidValueTypeException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public InvalidValueTypeException(String message) {
        super(message);
    }
}
