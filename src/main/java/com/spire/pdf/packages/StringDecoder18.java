/*
 * Undoes an alternating XOR mask. Going backward from the last character, characters are XORed
 * with 0x28 and 0x47 in turn.
 */
package com.spire.pdf.packages;

/**
 * Decodes string constants masked with alternating XOR keys.
 */
public class StringDecoder18 {

	private StringDecoder18() {
	}

	/**
	 * XOR undoes itself, so the same routine also masks; for length 3, indexes 2 and 0 take 0x28
	 * and index 1 takes 0x47.
	 */
	public static String decodeString(Object encoded) {

		char[] ch = ((String) encoded).toCharArray();
		int i = ch.length - 1;
		while (i >= 0) {
			ch[i] = ((char) (0x28 ^ ch[i]));
			i--;
			if (i < 0) {
				break;
			}

			ch[i] = ((char) (0x47 ^ ch[i]));
			i--;
		}

		return new String(ch);
	}

}
