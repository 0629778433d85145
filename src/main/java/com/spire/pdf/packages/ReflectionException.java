package com.spire.pdf.packages;

/**
 * Thrown when a method called through reflection fails; carries the cause.
 */
public class ReflectionException extends RuntimeException {
    public ReflectionException(String message, Throwable cause) {
        super(message, cause);
    }

    public ReflectionException(Throwable cause) {
        super(cause);
    }
}
