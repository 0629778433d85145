package com.spire.pdf.packages;

public class ErrorReporter
{
	public static void reportError(final String s) {
	}

	public static void warn(final String message) {
		System.err.println(message);
	}

	public static void report(final String message) {
		System.err.println(message);
	}

	/**
	 * Raises a schema validation event: the handler, when there is one, is
	 * given the message and the severity (0 an error, 1 a warning); without a
	 * handler an error is thrown and a warning is dropped.
	 */
	public static void report(final ObjectWriter2 handler, final Exception innerException, final String message,
			final Object schemaObject, final Object sender, final String sourceUri, final int severity) {
		if (handler != null) {
			handler.write(sender, new IndexedReference(null, message, severity));
		} else if (severity == 0) {
			throw new IllegalStateException(sourceUri != null ? message + " (" + sourceUri + ")" : message,
					innerException);
		}
	}

	/** Reports the error of the given code, with the stack where it happened. */
	public static void raise(final ErrorCodes code) {
		ErrorCodeException.printError(code);
	}
	
	// Decodes by XOR-ing characters from the end, alternating the keys 0x36 and 0x55.
	public static String decode(final Object o) {
		final String s = (String)o;
		final int length = s.length();
		final char[] array = new char[length];
		for (int n = length - 1; n >= 0; n -= 2) {
			array[n] = (char)(s.charAt(n) ^ '6');
			if (n - 1 >= 0) {
				array[n - 1] = (char)(s.charAt(n - 1) ^ 'U');
			}
		}
		return new String(array);
	}
}
