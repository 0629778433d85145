/*
 * Carries an integer error code with a message that is either given directly or looked up from
 * ErrorResources2 by that code.
 */
package com.spire.pdf.packages;

public class PdfErrorException extends PdfExceptionBase {
	private int errorCode;

	public PdfErrorException(int errorCode) {
		super(ClassNameResolver.resolveName(ErrorResources2.class, errorCode));
		this.errorCode = errorCode;
	}

	/**
	 * Constructors that take no code leave errorCode at its default of 0.
	 */
	public PdfErrorException(String message) {
		super(message);
	}

	public PdfErrorException(String message, int errorCode) {
		super(message);
		this.errorCode = errorCode;
	}

	public PdfErrorException(String message, com.spire.ms.System.Exception innerException) {
		super(message, innerException);
	}

	public int getErrorCode() {
		return this.errorCode;
	}
}
