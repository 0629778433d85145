package com.spire.pdf.packages;

import java.security.cert.CertificateException;

public class CertificateWrapperException extends CertificateException {

	private Throwable cause;

	public CertificateWrapperException(String msg, Throwable cause) {
		super(msg);
		this.cause = cause;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}
}
