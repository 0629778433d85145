package com.spire.pdf.packages;

/**
 * Thrown when a wrapped key can't be unwrapped; the cause is the cipher's own failure.
 */
public class KeyUnwrapException extends RuntimeException {
    public KeyUnwrapException(String message, Throwable cause) {
        super(message, cause);
    }
}
