package com.spire.pdf.packages;

public class BooleanOption implements Cloneable
{
	private final boolean enabled;
	public BooleanOption(boolean hasValue) {
		enabled = hasValue;
	}

	public static String decode(Object encoded)
	{
		char[] chars = ((String) encoded).toCharArray();
		// keys alternate starting from the last character
		for (int i = (chars.length - 1); i >= 0; i--)
		{
			chars[i] ^= ((chars.length - 1 - i) % 2 == 0) ? 0xb : 0x13;
		}
		return new String(chars);
	}

	public boolean isEnabled()
	{
		return enabled;
	}

	@Override
	public Object clone()
	{
		return new BooleanOption(enabled);
	}

	public boolean isAvailable()
	{
		return true;
	}

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(String value) {
        return value;
    }
}
