/*
 * Holds fixed integer codes and a string decoder. Several codes share a value: CODE_02, CODE_17
 * and CODE_22 are all 0, and CODE_20 and CODE_24 are both 1, so code that compares against them
 * cannot tell those codes apart. decodeString works on its own and uses none of the constants.
 */
package com.spire.pdf.packages;

/**
 * Integer constants; most are four-character codes packed into ints.
 */
public final class IntConstants6 {

	public static final int CODE_01 = 1970433056;

	public static final int CODE_02 = 0;

	public static final int CODE_03 = 1718909296;

	public static final int CODE_26 = 1783636000;

	public static final int CODE_27 = 1785737827;

	public static final int CODE_06 = 1920099697;

	public static final int CODE_07 = 1785737760;

	public static final int CODE_08 = 1969843814;

	public static final int CODE_09 = 1668246642;

	public static final int CODE_10 = 1919251300;

	public static final int CODE_11 = 1667523942;

	public static final int CODE_12 = 1685074537;

	public static final int CODE_13 = 1768449138;

	public static final int CODE_14 = 1919251299;

	public static final int CODE_15 = 1651532643;

	public static final int CODE_16 = 1668112752;

	public static final int CODE_17 = 0;

	public static final int CODE_18 = 1969451892;

	public static final int CODE_19 = 1919251232;

	public static final int CODE_20 = 1;

	public static final int CODE_21 = 2020437024;

	public static final int CODE_22 = 0;

	public static final int CODE_23 = 17;

	public static final int CODE_24 = 1;

	public static final int CODE_25 = 7;

	public static final int CODE_31 = 256;

	public static final int CODE_32 = 1885564018;

	public static final int CODE_28 = 16;

	public static final int CODE_29 = 1970628964;

	public static final int CODE_30 = 1785737832;

	/**
	 * The input must be a String, or the cast throws ClassCastException. Each output character is
	 * the input character at the same position XORed with one of two keys.
	 */
	public static String decodeString(Object input) {
		String text = (String) input;

		int length = text.length();
		char[] chars = new char[length];
		// walk backwards, alternating the two xor keys
		int index = length - 1;
		// Positions are paired from the end of the string, not the start. For length 3, index 2
		// gets 0x48, index 1 gets 0x5d and index 0 gets 0x48, so which key a character gets
		// depends on its distance from the end.
		while (index >= 0) {
			char current = text.charAt(index);
			int previous = index - 1;
			chars[index] = (char) (current ^ 0x48);
			// An odd length leaves index 0 unpaired, so the loop stops here before it would read
			// index -1.
			if (previous < 0) {
				break;
			}
			index = previous - 1;
			chars[previous] = (char) (text.charAt(previous) ^ 0x5d);
		}

		return new String(chars);
	 }
}
