package com.spire.pdf.packages;

/** Thrown when a chunk's stored checksum differs from the one computed over its data. */
public class ChecksumException extends PdfRuntimeException2 {
	private static final long serialVersionUID = 1L;

	public ChecksumException(String message) {
		super(message);
	}
}
