package com.spire.pdf.packages;

/**
 * Thrown when a path is given a fill mode it does not have.
 */
public class IllegalModeException extends RuntimeException {
    public static final long serialVersionUID = -1L;

    public IllegalModeException(String message) {
        super(message);
    }
}
