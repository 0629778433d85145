/*
 * An OutOfMemoryError subclass carrying either a fixed default message or a custom one, with an
 * optional cause, plus a static string decoder.
 */
package com.spire.pdf.packages;

@MarkerAnnotation
public class MemoryExhaustedError extends OutOfMemoryError {

	private static final long VERSION_ID = 1L;
	private static final String defaultMessage = 
			"There was not enough memory to continue the execution of the program";

	public MemoryExhaustedError() {
		super(defaultMessage);
	}

	public MemoryExhaustedError(String message) {
		super(message);
	}

	public MemoryExhaustedError(String message, Throwable cause) {
		// OutOfMemoryError offers no constructor taking a cause, so the cause is attached
		// afterwards with initCause, which may be called only once per throwable.
		super(message);
		super.initCause(cause);
	}
	
	// XORs the characters from the end with two alternating keys.
	public static String decodeString(Object input) {
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;

		// Each pass handles two characters, moving backwards. Indexes with the same parity as the
		// last index take 0x41 and the others take 0x2f; for an odd length, the break at index 0
		// ends the loop.
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x41);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x2f);
		}
		return new String(chars);
	}

	public Throwable getCauseThrowable(){
		return getCause();
	}


}
