package com.spire.pdf.packages;

/**
 * Thrown when a call is not valid for the state the object is in.
 */
public class InvalidOperationException extends com.spire.ms.System.Exception {
    public static final long serialVersionUID = -1L;

    public InvalidOperationException(String message) {
        super(message);
    }
}
