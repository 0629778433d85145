/*
 * Passes a message, and optionally an inner platform exception, on to PdfExceptionBase.
 */
package com.spire.pdf.packages;

public class PdfSyntaxException extends PdfExceptionBase
{
    public PdfSyntaxException(String msg)
    {
        super(msg);
    }

    public PdfSyntaxException(String msg, com.spire.ms.System.Exception innerException)
    {
        super(msg, innerException);
    }
}
