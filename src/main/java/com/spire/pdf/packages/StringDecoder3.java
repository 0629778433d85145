package com.spire.pdf.packages;

public class StringDecoder3
{
	static final public short BLOCK_LENGTH = 64;

	public static String decodeString(Object value)
	{
		String s = ((String)value);
		int l = s.length();
		char[] chars = new char[l];

		// walks backwards, alternating the two xor keys
		int n, i;
		i = l - 1;
		if (i >= 0)
		{
			do
			{
				n = s.charAt(i) ^ 0x4a;
				chars[i--] = (char)n;

				if (i >= 0)
				{
					n = s.charAt(i) ^ 0x2a;
					chars[i--] = (char)n;
				}
				else
				{
					break;
				}

			}
			while (true);
		}

		return new String(chars);
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String decode(String text) {
		return text;
	}

	public static String decodeText(String text) {
		return text;
	}
}
