package com.spire.pdf.packages;

import java.security.cert.CRLException;

/**
 * Wraps an exception as a CRLException, which only takes a message in its constructor.
 */
@SuppressWarnings("serial")
public class CrlWrappedException
    extends CRLException
{
    public Throwable cause;

    public CrlWrappedException(
        String   message,
        Throwable cause)
    {
        super(message);
        this.cause = cause;
    }

    @Override
    public Throwable getCause()
    {
        return cause;
    }
}
