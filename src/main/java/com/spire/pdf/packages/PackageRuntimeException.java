/*
 * Unchecked exception whose four constructors pass message and cause straight to RuntimeException,
 * so callers need not declare it.
 */
package com.spire.pdf.packages;

public class PackageRuntimeException extends RuntimeException {

	private static final long serialVersionUID = 1145303425257792444L;

	public PackageRuntimeException() {
		super();
	}

	public PackageRuntimeException(String message, Throwable cause) {
		super(message, cause);
	}

	public PackageRuntimeException(String message) {
		super(message);
	}

	public PackageRuntimeException(Throwable cause) {
		super(cause);
	}

}
