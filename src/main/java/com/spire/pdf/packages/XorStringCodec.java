package com.spire.pdf.packages;

public class XorStringCodec {

	private XorStringCodec() {
	}

	// Walks the text from its end, alternating the XOR keys 0x23 and 0x4a.
	public static String decode(Object source) {
		String resource = (String) source;
		int len = resource.length();
		char[] characters = new char[len];
		while (len > 0) {
			char ch = resource.charAt(--len);

			characters[len] = (char) (ch ^ 0x23);

			if (len == 0) {
				break;
			}

			characters[--len] = (char) (resource.charAt(len) ^ 0x4a);
		}
		return new String(characters);
	}

}
