/*
 * Holds a parent frame and a reader reference. decode XORs characters from the end backward,
 * alternating 74 for the last character with 51 for the one before it.
 */
package com.spire.pdf.packages;

public final class ParserState {
	public static String decode(Object encoded) {
		char[] newChars = new char[((String)encoded).length()];
		
		for(int i = ((String)encoded).length(); --i >= 0;) {
			newChars[i] = (char)(((int)((String)encoded).charAt(i)) ^ 74);
			if(--i < 0) {
				break;
			}
			
			newChars[i] = (char)(((int)((String)encoded).charAt(i)) ^ 51);
		}
		
		return new String(newChars);
	}

	public ParserFrame parent;
	public PdfRectangle3 reader;
}
