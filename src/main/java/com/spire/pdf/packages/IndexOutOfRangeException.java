package com.spire.pdf.packages;

/**
 * This exception is thrown when an array's index is out of range.
 */
public class IndexOutOfRangeException extends PdfException2
{
    private static final long serialVersionUID = 1L;
    private static final String DEFAULT_MESSAGE = "Index was outside the bounds of the array.";

    /**
     * Initializes a new instance of the IndexOutOfRangeException class.
     */
    public IndexOutOfRangeException()
    {
        super(DEFAULT_MESSAGE);
    }

    /**
     * Initializes a new instance of the IndexOutOfRangeException class with
     * a specified error message.
     * 
     * @param message
     *            The message that describes the error.
     */
    public IndexOutOfRangeException(String message)
    {
        super(message);
    }

    /**
     * Initializes a new instance of the IndexOutOfRangeException class with
     * a specified error message and a reference to the inner exception
     * that is the cause of this exception.
     * 
     * @param message
     *            The message that describes the error.
     * @param innerException
     *            The exception that is the cause of the current exception.
     */
    public IndexOutOfRangeException(String message, Throwable innerException)
    {
        super(message, innerException);
    }
}
