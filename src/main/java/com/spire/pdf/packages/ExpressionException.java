/*
 * Exception type built on PdfException2 that carries a message and an optional inner exception;
 * the no-argument form uses an empty message, and getMessage returns the superclass message.
 */
package com.spire.pdf.packages;

@Marker
public class ExpressionException extends PdfException2
{
    public ExpressionException()
    {
        super("");
    }


    public ExpressionException(String message)
    {
        super(message, null);
    }


    public ExpressionException(String message, com.spire.ms.System.Exception innerException)
    {
        super(message, innerException);
    }

    @Override
    public String getMessage() {
        return super.getMessage();
    }

}
