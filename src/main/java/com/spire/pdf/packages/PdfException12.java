/*
 * Exception type with a decoded default message, plus constructors that take a message, or a
 * message and a cause.
 */
package com.spire.pdf.packages;

@Marker
public class PdfException12 extends PdfException
{
    public PdfException12() { super(ExceptionTextDecoder.decode("")); }

    public PdfException12(String message) { super(message); }

    public PdfException12(String message, Throwable cause) { super(message, cause); }
}
