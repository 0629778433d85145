/*
 * Exception for annotation failures during PDF parsing; the no-argument and cause-only
 * constructors fill in a fixed default message before handing off to the parent.
 */
package com.spire.pdf.packages;

public class AnnotationException extends PdfParseException {
	private static final String DEFAULT_MESSAGE = "PDF Annotation exception.";

	public AnnotationException() {
		this(DEFAULT_MESSAGE);
	}

	public AnnotationException(Exception cause) {
		this(DEFAULT_MESSAGE, cause);
	}

	public AnnotationException(String message) {
		super(message);
	}

	public AnnotationException(String message, Exception cause) {
		super(message, cause);
	}
}
