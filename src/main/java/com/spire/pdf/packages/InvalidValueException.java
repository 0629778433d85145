package com.spire.pdf.packages;

/**
 * Thrown when a value is not one that its field or setting accepts.
 */
public class InvalidValueException extends RuntimeException {
    public InvalidValueException(String message) {
        super(message);
    }
}
