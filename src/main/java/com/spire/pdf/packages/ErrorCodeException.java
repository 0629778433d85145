/*
 * Checked exception that carries a one-byte error code, given either directly or through an
 * ErrorCodes value.
 */
package com.spire.pdf.packages;

public class ErrorCodeException extends Exception {

	private byte code;

	public ErrorCodeException(ErrorCodes errorCode) {
		this.code = errorCode.getValue();
	}

	/**
	 * Builds an exception for the code and prints its stack trace straight away, so nothing
	 * reaches the caller.
	 */
	public static void printError(ErrorCodes errorCode) {
		try {
			throw new ErrorCodeException(errorCode);
		} catch (ErrorCodeException ex) {
			ex.printStackTrace();
		}

	}

	public ErrorCodeException(byte code, String message) {
		super(message);
		this.code = code;

	}

	public byte getCode() {
		return code;
	}

}
