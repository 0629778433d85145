package com.spire.pdf.packages;

public class InvalidTargetException extends ExceptionBase
{
    private static final String MESSAGE = "attempt to invoke an invalid target";
    
    /**
     * create an InvalidTargetException with the default message.
     */
    public InvalidTargetException()
    {
        super(MESSAGE);
    }
    
    /**
     * create an InvalidTargetException with a specific message.
     * 
     * @param message the message to be attached.
     */
    public InvalidTargetException(String message)
    {
        super(message);
    }
    
    /**
     * create an InvalidTargetException with a specific message and a
     * wrapped exception.
     * 
     * @param message the message to be attached.
     * @param throwable the underlying exception.
     */
    public InvalidTargetException(String message, Throwable throwable)
    {
        super(message, throwable);
    }
}
