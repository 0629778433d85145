package com.spire.pdf.packages;

public class WrappedException6 extends Exception
{
    /**
     * The cause of this exception.
     */
    public Throwable cause;

    /**
     * Constructor.
     * 
     * @param message
     *            the detail message.
     * @param cause
     *            the cause of this exception.
     */
    public WrappedException6(String message, Throwable cause)
    {
        super(message);
        this.cause = cause;
    }

    /**
     * Get the cause of this exception.
     * 
     * @return the cause.
     */
    @Override
    public Throwable getCause()
    {
        return this.cause;
    }
}
