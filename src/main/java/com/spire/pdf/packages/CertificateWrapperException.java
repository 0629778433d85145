/*
 * A certificate exception that carries the PkcsCertificateFactory involved and its own cause. The
 * message-and-cause constructor sets the factory to null, and the factory-and-cause constructor
 * leaves the message unset.
 */
package com.spire.pdf.packages;

import java.security.cert.CertificateException;

public class CertificateWrapperException extends CertificateException {
	public final PkcsCertificateFactory certificate;
	private Throwable cause;

	public CertificateWrapperException(final PkcsCertificateFactory certificateF,
			final String message, final Throwable cause) {
		super(message);
		this.certificate = certificateF;
		this.cause = cause;
	}

	public CertificateWrapperException(final PkcsCertificateFactory certificate,
			final Throwable cause) {
		this.certificate = certificate;
		this.cause = cause;
	}

	public CertificateWrapperException(String msg, Throwable cause) {
		super(msg);
		this.certificate = null;
		this.cause = cause;
	}

	/**
	 * None of the constructors passes the cause to the superclass, so this override is the only
	 * way the cause reaches callers.
	 */
	@Override
	public Throwable getCause() {
		return this.cause;
	}
}
