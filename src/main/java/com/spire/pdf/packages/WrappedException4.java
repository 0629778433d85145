/*
 * Exception that keeps an optional inner exception in cause2 and returns it from both getCause and
 * getException; it is null when only a message is given.
 */
package com.spire.pdf.packages;

/**
 * Wrapped exception.
 */
public class WrappedException4 extends WrappedException7
{

	public Exception cause2;

	public WrappedException4(String message)
	{
		super(message);
	}

	public WrappedException4(String message, Exception e)
	{
		super(message);
		cause2 = e;
	}

	@Override
	public Throwable getCause()
	{
		return cause2;
	}

	@Override
	public Exception getException()
	{
		return cause2;
	}
}
