package com.spire.pdf.packages;

/**
 * A document that breaks the standard it is to keep to.
 */
public class PdfConformanceException extends RuntimeException {

    public PdfConformanceException(String message) {
        super(message);
    }
}
