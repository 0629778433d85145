/*
 * Argument exception for null values, carrying the fixed text "Value cannot be null." unless a
 * message is given.
 */
package com.spire.pdf.packages;

public class NullValueException extends ArgumentException
{
    private static final long serialVersionUID = 5987983183809659938L;
    private static final String MESSAGE = "Value cannot be null.";

    public NullValueException()
    {
        super("Value cannot be null.");
    }
    
    public NullValueException(String paramName)
    {
        super("Value cannot be null.", paramName);
    }

    /**
     * The parameters arrive as name then message, but the base constructor takes the message
     * first, so they are passed in swapped order.
     */
    public NullValueException(String paramName, String message)
    {
        super(message, paramName);
    }
    
    public NullValueException(String message, Throwable inner)
    {
        super(message, inner);
    }
}
