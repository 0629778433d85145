package com.spire.pdf.packages;

/**
 * An error found while working on a document.
 */
public class PdfException14 extends RuntimeException {

    public PdfException14(String message) {
        super(message);
    }
}
