package com.spire.pdf.packages;

/**
 * Thrown when a call is not valid for the object's current state.
 */
public class InvalidStateException extends com.spire.ms.System.Exception {

    public InvalidStateException() {
        super();
    }

    public InvalidStateException(String message) {
        super(message);
    }

    public InvalidStateException(String message, Throwable cause) {
        super(message, cause);
    }
}
