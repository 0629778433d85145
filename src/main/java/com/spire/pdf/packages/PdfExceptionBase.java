package com.spire.pdf.packages;

/**
 * The base of the library's errors: a message and, where one caused it, the cause.
 */
public class PdfExceptionBase extends RuntimeException {

    public PdfExceptionBase() {
        super();
    }

    public PdfExceptionBase(String message) {
        super(message);
    }

    public PdfExceptionBase(String message, Throwable cause) {
        super(message, cause);
    }
}
