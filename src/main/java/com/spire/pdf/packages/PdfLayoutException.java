/*
 * Signals a layout failure, passing the message and, in the second constructor, a cause to
 * PdfExceptionBase.
 */
package com.spire.pdf.packages;

public class PdfLayoutException extends PdfExceptionBase
{
    public PdfLayoutException(String message)
    {
        super(message);
    }

    public PdfLayoutException(String message, com.spire.ms.System.Exception cause)
    {
        super(message, cause);
    }
}
