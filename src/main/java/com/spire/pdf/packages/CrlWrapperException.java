/*
 * A CRLException that keeps its cause in a public field and returns that field from getCause.
 */
package com.spire.pdf.packages;

import java.security.cert.CRLException;

public class CrlWrapperException extends CRLException
{
    public Throwable cause;

    public CrlWrapperException( String message, Throwable cause )
    {
        super( message );
        this.cause = cause;
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
