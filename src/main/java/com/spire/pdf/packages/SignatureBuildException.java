package com.spire.pdf.packages;

/**
 * Thrown when a signature request can't be built.
 */
public class SignatureBuildException extends Exception {
    public SignatureBuildException(String message, Throwable cause) {
        super(message, cause);
    }
}
