package com.spire.pdf.packages;

/**
 * Thrown when encoded image or stream data cannot be decoded as its format
 * says.
 */
public class DecodeException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    public DecodeException(String message) {
        super(message);
    }
}
