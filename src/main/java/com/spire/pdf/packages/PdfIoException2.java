/*
 * An IOException carrying a message and optionally a cause, together with a static helper that
 * reverses a per-character XOR encoding of a String.
 */
package com.spire.pdf.packages;

import java.io.IOException;

public class PdfIoException2 extends IOException {
    // Decodes from the last character backwards, alternating the XOR keys 0x22 and 0x33.
    public static String decodeText(Object encoded) {
    	// The argument must be a String: null fails at length(), and any other type fails at the
    	// cast. With three characters, indexes 2 and 0 take 0x22 and index 1 takes 0x33, so the
    	// key applied to the first character depends on whether the length is odd or even.
    	String text = (String) encoded;
        int length = text.length();
        char[] chars = new char[length];
        for (int index = length - 1; index >= 0; index = index - 1) {
            char current = text.charAt(index);
            chars[index] = (char) (current ^ 0x22);
            index = index - 1;
            if (index < 0) {
                break;
            }
            char previous = text.charAt(index);
            chars[index] = (char) (previous ^ 0x33);
        }
        return new String(chars);
    }
	private static final long serialVersionUID = -3216210718638985251L;

    public PdfIoException2(String message) {
        super(message);
    }

    public PdfIoException2(String message, Throwable cause) {
        super(message);
        initCause(cause);
    }
}
