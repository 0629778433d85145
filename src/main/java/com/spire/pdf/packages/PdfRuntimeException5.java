package com.spire.pdf.packages;

/**
 * Unchecked exception carrying a message and/or a cause.
 */
public class PdfRuntimeException5 extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public PdfRuntimeException5(String message) {
		super(message);
	}

	public PdfRuntimeException5(String message, Throwable cause) {
		super(message, cause);
	}

	public PdfRuntimeException5(Throwable cause) {
		super(cause);
	}
}
