package com.spire.pdf.packages;

/**
 * An error found while working on a PDF object.
 */
public class PdfRuntimeException4 extends RuntimeException {

    public PdfRuntimeException4(String message) {
        super(message);
    }

    public PdfRuntimeException4(String message, Throwable cause) {
        super(message, cause);
    }
}
