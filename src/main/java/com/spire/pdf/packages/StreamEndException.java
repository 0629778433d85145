/*
 * A PdfException signalling a read past the end of a stream. The no-argument constructor uses a
 * fixed message; the others take a message and optionally a cause.
 */
package com.spire.pdf.packages;

public class StreamEndException extends PdfException
{
    private static final String DEFAULT_MESSAGE = "Attempted to read past the end of the stream.";

    public StreamEndException()
    {
        super(DEFAULT_MESSAGE);
    }

    public StreamEndException(String message)
    {
        super(message);
    }

    public StreamEndException(String message, Throwable cause)
    {
        super(message, cause);
    }
}
