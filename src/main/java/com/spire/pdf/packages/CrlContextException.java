/*
 * Signals a CRL error together with the CrlReader it arose in; the cause lives in its own field
 * and getCause returns it.
 */
package com.spire.pdf.packages;

import java.security.cert.CRLException;

public class CrlContextException extends CRLException {

	public final CrlReader context;
	private Throwable cause;

	public CrlContextException(CrlReader reader, String message, java.lang.Throwable cause) {
		super(message);
		this.context = reader;
		this.cause = cause;
	}
	
	@Override
	public java.lang.Throwable getCause() {
		return this.cause;
	}

}
