/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException.
 */
package com.spire.pdf.packages;

@SuppressWarnings("serial")
public class PdfRuntimeException extends RuntimeException {
	private static final long VERSION = 1L;

	public PdfRuntimeException() {
		super();
	}
	
	public PdfRuntimeException(String message) {
		super(message);
	}

	public PdfRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}
	
	public PdfRuntimeException(Throwable cause) {
		super(cause);
	}
}
