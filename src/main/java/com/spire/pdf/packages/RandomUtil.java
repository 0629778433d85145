/*
 * Static helpers: a string decoder and a draw of a bounded random int from a SecureRandom.
 */
package com.spire.pdf.packages;

import java.security.SecureRandom;

public class RandomUtil {
	
	// XORs the characters from the end with two alternating keys.
	public static String decodeString(Object input) {
		String text = (String) input;
		int length = text.length();
		char[] chars = new char[length];
		int index = length - 1;
		
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x7d);
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x54);
		}
		return new String(chars);
	}

	public static int nextBoundedInt(SecureRandom random, int bound) {
		// The test holds for powers of two, where the top bits of a 31-bit draw are uniform. For
		// example, bound 8 gives (8 * r) >> 31, which is the top three of r's 31 bits.
		if ((-bound & bound) == bound) {
			return (int)((long)bound * (long)(random.nextInt() >>> 1) >> 31);
		} else {
			int bits;
			int value;
			do {
				bits = random.nextInt() >>> 1;
				value = bits % bound;
			} while (bits - value + (bound - 1) < 0);

			return value;
		}
	}
	
}
