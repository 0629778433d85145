package com.spire.pdf.packages;

/** Thrown when encoded data cannot be decoded. */
public class DecodeFailureException extends IllegalStateException {
    private static final long serialVersionUID = 1L;

    public DecodeFailureException(String message, Throwable cause) {
        super(message, cause);
    }
}
