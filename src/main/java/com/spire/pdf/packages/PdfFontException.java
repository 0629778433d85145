package com.spire.pdf.packages;

/**
 * A font that could not be read or used.
 */
public class PdfFontException extends RuntimeException {

    public PdfFontException(String message) {
        super(message);
    }
}
