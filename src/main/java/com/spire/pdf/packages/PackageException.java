/*
 * Exception for package errors that passes its message, and optionally a cause, straight to
 * AbstractParseException.
 */
package com.spire.pdf.packages;

public class PackageException extends AbstractParseException
{
	public static final long UNSET_VALUE = -1L;

	public PackageException(String message)
	{
		super(message);
	}

	public PackageException(String message, Exception cause)
	{
		super(message, cause);
	}
}
