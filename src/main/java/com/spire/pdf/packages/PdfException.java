/*
 * The no-argument form supplies a default message; the others pass message and cause to
 * PdfException2.
 */
package com.spire.pdf.packages;

@Marker
public class PdfException extends PdfException2 {

    public PdfException() {
        super(ClearMessages.decode(""));
    }

    public PdfException(String message) {
        super(message);
    }

    public PdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
