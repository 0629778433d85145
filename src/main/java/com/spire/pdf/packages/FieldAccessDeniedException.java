package com.spire.pdf.packages;

/** Thrown when a field is read or written where that is not allowed. */
public class FieldAccessDeniedException extends RuntimeException {

    public FieldAccessDeniedException(String message) {
        super(message);
    }
}
