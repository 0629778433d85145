/*
 * Rebuilds a string by XOR-ing each character with one of two masks, walking from the last
 * character backward.
 */
package com.spire.pdf.packages;

public final class TextCodec4
{
	public FloatPoint source;
	public int	offset;

	public static String decodeText(Object value)
	{
		String str = (String)value;
		int i = str.length() - 1;
		char[] chars = new char[i + 1];
		while (i >= 0)
		{
			// Masks alternate from the end; e.g. for length 3, index 2 uses 0x2, index 1 uses 0x60
			// and index 0 uses 0x2.
			chars[i] = (char)(str.charAt(i) ^ 0x2);
			if (--i < 0)
				break;
			chars[i] = (char)(str.charAt(i) ^ 0x60);
			i--;
		}
		return new String(chars);
	}
}
