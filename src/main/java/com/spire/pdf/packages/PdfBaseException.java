package com.spire.pdf.packages;

/**
 * The base of the errors found while parsing values.
 */
public class PdfBaseException extends RuntimeException {

    public PdfBaseException() {
        super();
    }

    public PdfBaseException(String message) {
        super(message);
    }

    public PdfBaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
