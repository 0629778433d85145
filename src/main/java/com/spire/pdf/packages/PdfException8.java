/*
 * Adds no behaviour to PdfException3; each constructor passes its message and cause straight to
 * the superclass.
 */
package com.spire.pdf.packages;

public class PdfException8 extends PdfException3 {

    public PdfException8() {
        super();
    }

    public PdfException8(String message) {
        super(message);
    }

    public PdfException8(String message, Throwable cause) {
        super(message, cause);
    }
}
