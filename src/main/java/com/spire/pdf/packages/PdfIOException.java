/*
 * IOException that keeps its cause in its own field and returns it from getCause, so initCause
 * does not change what is reported.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfIOException extends IOException {

	private final Throwable cause;

	public PdfIOException(String str) {
		super(str);
		this.cause = null;
	}

	public PdfIOException(String str, Throwable cause) {
		super(str);
		this.cause = cause;
	}

	@Override
	public Throwable getCause() {
		return cause;
	}
}
