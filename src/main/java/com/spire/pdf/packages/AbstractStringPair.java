package com.spire.pdf.packages;

public abstract class AbstractStringPair
{
	public final String key;
    public final String value;

    public AbstractStringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
    
    
    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decodeString(Object value)
    {
        return (String) value;
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
