package com.spire.pdf.packages;

public class BooleanOption implements Cloneable
{
	private final boolean enabled;
	public BooleanOption(boolean hasValue) {
		enabled = hasValue;
	}

	/** Hands back a hidden string as it is: this part's strings stay hidden. */
	public static String decode(Object encoded)
	{
		return (String) encoded;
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
