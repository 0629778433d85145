/*
 * Certificate-path-building exception that keeps its cause in its own field and returns that field
 * from getCause, whichever constructor was used.
 */
package com.spire.pdf.packages;

import java.security.cert.CertPath;
import java.security.cert.CertPathBuilderException;

public class CertPathFailure extends CertPathBuilderException implements ExceptionWithCause
{
	private Throwable	cause;

	public CertPathFailure(String message, Throwable cause)
	{
		// Only the message goes to the superclass here, so the cause is reachable solely through
		// the overridden getCause.
		super(message);
		this.cause = cause;
	}

	public CertPathFailure(String message, Throwable cause, CertPath certPath, int index)
	{
		super(message, cause);
		this.cause = cause;
	}

	@Override
	public Throwable getCause()
	{
		return cause;
	}
}
