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
