package com.spire.pdf.packages;

/**
 * Carries an exception that a content stream or a lazy reader met, as an unchecked one.
 */
public class RuntimeWrapper extends RuntimeException {
    public RuntimeWrapper(String message) {
        super(message);
    }

    public RuntimeWrapper(String message, Throwable cause) {
        super(message, cause);
    }
}
