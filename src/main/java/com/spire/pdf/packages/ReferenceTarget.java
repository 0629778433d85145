package com.spire.pdf.packages;

/**
 * The schema error that a validation event ({@link IndexedReference}) reports, where there is
 * one: its message and the exception that caused it.
 */
public class ReferenceTarget extends RuntimeException {

    public ReferenceTarget(String message, Throwable cause) {
        super(message, cause);
    }
}
