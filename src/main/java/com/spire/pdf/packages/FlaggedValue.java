/*
 * Pairs any value with a boolean flag, both fixed by the constructor, and offers a static helper
 * that XORs a string's characters, from the last one back, with two alternating keys.
 */
package com.spire.pdf.packages;

public class FlaggedValue
{
	private Object value;
	private boolean flag;

	public FlaggedValue(final Object value, final boolean flag)
	{
		this.value = value;
		this.flag = flag;
	}

	public static String decodeXor(Object encoded)
	{
		String text = (String)encoded;
		char[] chars = new char[text.length()];

		for (int i = chars.length - 1; i >= 0; --i)
		{
			chars[i] = (char)(text.charAt(i) ^ '\u004d'); --i;
			if (i >= 0)
			{
				chars[i] = (char)(text.charAt(i) ^ 0x1a);
			}
		}

		return new String(chars);
	}

	public Object getValue()
	{
		return this.value;
	}

	public boolean isFlagged()
	{
		return this.flag;
	}
}
