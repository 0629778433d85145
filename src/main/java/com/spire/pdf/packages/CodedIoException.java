/*
 * An IOException that carries a short code, set at construction and returned by getCode. Its
 * static decodeString builds a new string by walking from the last character backwards and XORing
 * the characters with two alternating masks.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class CodedIoException extends IOException {
    private static final long serialVersionUID = 3584313123679111168L;
	
	private short code;

	public CodedIoException(short code) {
		this.code = code;
	}

	public static String decodeString(Object value) {
		String str = (String) value;
		int length = str.length();
		char[] chars = new char[length];
		int i = length - 1;
		while (i >= 0) {
			chars[i] = (char) (str.charAt(i) ^ 0x65);
			int j = i - 1;
			if (j < 0) {
				break;
			}
			i = j - 1;
			chars[j] = (char) (str.charAt(j) ^ 0x41);
		}
		return new String(chars);
	}
	
	public short getCode() {
		return this.code;
	}
}
