/*
 * Exception type over PdfExceptionBase that takes a message and, optionally, a cause, both handed
 * to the base constructor.
 */
package com.spire.pdf.packages;

public class PdfRuntimeException6 extends PdfExceptionBase{
	public PdfRuntimeException6(String message) {
		super(message);
	}

	public PdfRuntimeException6(String message,
			com.spire.ms.System.Exception cause) {
		super(message, cause);
	}
}
