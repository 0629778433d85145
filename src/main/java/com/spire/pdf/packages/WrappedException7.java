/*
 * A runtime exception that keeps an optional Exception in its own field. getCause and getException
 * both return that field, which is null after the one-argument constructor.
 */
package com.spire.pdf.packages;

public class WrappedException7 extends RuntimeException {

	public Exception cause;

	public WrappedException7(String message) {
		super(message);
	}

	public WrappedException7(String message, Exception cause) {
		super(message);
		this.cause = cause;
	}

	@Override
	public Throwable 
	getCause() {
		return cause;
	}

	public Exception  
	getException() {
		return cause;
	}

}
