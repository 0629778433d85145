/*
 * A Callback2 that carries an Exception in a public field, which getException also returns.
 */
package com.spire.pdf.packages;

public class WrappedException extends Callback2
{
    public Exception m_exception;

    public WrappedException(Exception e)
    {
        m_exception = e;
    }

    public Exception getException()
    {
        return m_exception;
    }
}
