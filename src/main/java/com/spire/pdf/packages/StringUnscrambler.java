/*
 * Undoes a two-key XOR pass, walking backward with the last character XORed by 0x24 and the one
 * before it by 0x1b.
 */
package com.spire.pdf.packages;

public final class StringUnscrambler
{
	private StringUnscrambler()
	{}

	public static String unscramble(Object input)
	{
		String str = (String)input;
		char out[] = new char[str.length()];
		for (int i = str.length() - 1; i >= 0; i--)
		{
			out[i] = (char)(str.charAt(i) ^ 0x24);
			i--;
			if (i < 0)
				break;
			out[i] = (char)(str.charAt(i) ^ 0x1b);
		}

		return new String(out);
	}
}
