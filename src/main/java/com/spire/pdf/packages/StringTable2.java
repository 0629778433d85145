package com.spire.pdf.packages;

public final class StringTable2
{
	private StringTable2()
	{
	}

	public static long parseHexLong(String value)
	{
		if (value.charAt(1) == 'x' || value.charAt(1) == 'X')
		{
			value = value.substring(2);
		}
		return Long.parseLong(value, 16);
	}

	public static int parseHexInt(String value)
	{
		if (value.charAt(1) == 'x' || value.charAt(1) == 'X')
		{
			value = value.substring(2);
		}
		return Integer.parseInt(value, 16);
	}

	// Undoes the alternating XOR mask, walking from the last character backwards.
	public static String decodeString(Object o)
	{
		String encoded = (String) o;
		char[] chars = new char[encoded.length()];
		for (int i = chars.length - 1; i >= 0;) {
			chars[i] = (char) (encoded.charAt(i--) ^ 0x2C);
			if (i < 0) {
				break;
			}

			chars[i] = (char) (encoded.charAt(i--) ^ 0x6B);
		}
		return new String(chars);
	}

	// The library's hidden strings stay hidden: these lookups return their argument as it is.
	public static String getMessage(String text) {
		return text;
	}
}
