/*
 * Runtime exception whose three constructors pass a message, a cause or both straight to
 * PdfRuntimeException5.
 */
package com.spire.pdf.packages;

public class PdfRuntimeException2 extends PdfRuntimeException5 {
	private static final long VERSION = 1L;

	public PdfRuntimeException2(String message) {
		super(message);
	}

	public PdfRuntimeException2(Throwable cause) {
		super(cause);
	}
	
	public PdfRuntimeException2(String message, Throwable cause) {
		super(message, cause);
	}
}
