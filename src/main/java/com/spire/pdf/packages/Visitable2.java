/*
 * Abstract base with public timestamp and slotIndex fields, reset and accept hooks, a factory
 * keyed by an int code, and a text helper.
 */
package com.spire.pdf.packages;

public abstract class Visitable2 {

	public long timestamp;

	public int slotIndex;

	public abstract void reset();

	public abstract void accept(DataReader reader);

	public static Visitable2 forCode(int code) {
		return Visitable2Factory.create(code);
	}

	public static String decodeText(Object o) {
		String obfuscatedText = (String) o;
		char[] resultText = new char[obfuscatedText.length()];
		int index = obfuscatedText.length() - 1;

		// Walks backwards from the last character, XORing alternately with 0x63 and 0x20.
		while (index >= 0) {
			resultText[index] = (char) (obfuscatedText.charAt(index) ^ 0x63);
			index--;
			if (index < 0) {
				break;
			}
			resultText[index] = (char) (obfuscatedText.charAt(index) ^ 0x20);
			index--;
		}
		return new String(resultText);
	}
}
