/*
 * RuntimeException built from a message. decodeString returns a string of the same length, each
 * character XORed with one of two constants chosen by its position from the end.
 */
package com.spire.pdf.packages;

public class PdfRuntimeException3 extends RuntimeException {
	private static final long serialVersion = 8026288481846276658L;

	public PdfRuntimeException3(String paramString) {
		super(paramString);
	}

	/**
	 * obj must be a String: any other type throws ClassCastException and null throws
	 * NullPointerException.
	 */
	public static String decodeString(Object obj) {
		String str = (String) obj;
		int i = str.length();
		char[] arrayOfChar1 = new char[i];
		int j = i - 1;
		// decoded from the last character backwards, alternating two XOR keys
		while (j >= 0) {
			arrayOfChar1[j] = (char) (str.charAt(j) ^ 30);
			j--;
			if (j < 0)
				break;
			arrayOfChar1[j] = (char) (str.charAt(j) ^ 92);
			j--;
		}
		return new String(arrayOfChar1);
	}
}
