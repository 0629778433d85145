/*
 * Exception carrying a message and, optionally, an inner exception, both passed to the base class.
 */
package com.spire.pdf.packages;

public class PdfException6 extends com.spire.ms.System.Exception {
    public PdfException6(String message) {
        super(message);
    }

    public PdfException6(String message, com.spire.ms.System.Exception inner) {
        super(message, inner);

    }
}
