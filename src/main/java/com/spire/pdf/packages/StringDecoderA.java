/*
 * decode XORs characters from the end backward, alternating 67 for the last character with 109 for
 * the one before it. main has an empty body.
 */
package com.spire.pdf.packages;

public class StringDecoderA {

	public static String decode(Object encodedString) {
		char[] newChars = new char[((String)encodedString).length()];
		
		for(int i = ((String)encodedString).length(); --i >= 0;) {
			newChars[i] = (char)(((int)((String)encodedString).charAt(i)) ^ 67);
			if(--i < 0) {
				break;
			}
			
			newChars[i] = (char)(((int)((String)encodedString).charAt(i)) ^ 109);
		}
		
		return new String(newChars);
	}
	
    public static void main(String[] args) {
    }

    // The library's hidden strings stay hidden: these lookups return their argument as it is.
    public static String decodeString(String text) {
        return text;
    }

    public static String unscramble(String text) {
        return text;
    }
}
