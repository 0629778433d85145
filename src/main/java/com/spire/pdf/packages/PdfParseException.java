package com.spire.pdf.packages;

/**
 * An error in the syntax of a PDF file or of data read from it.
 */
public class PdfParseException extends RuntimeException {

    public PdfParseException(String message) {
        super(message);
    }

    public PdfParseException(String message, Throwable cause) {
        super(message, cause);
    }
}
