/*
 * Holds an immutable string key and value, plus static helpers that turn stored strings back into
 * text.
 */
package com.spire.pdf.packages;

public abstract class AbstractStringPair
{
	public final String key;
    public final String value;

    public AbstractStringPair(final String key, final String value) {
        this.key = key;
        this.value = value;
    }
    
    
    /**
     * Walks from the last character backward, XORing characters alternately with 108 and 1, so the
     * output keeps the input's length and an empty string gives an empty one; value must be a
     * String.
     */
    public static String decodeString(Object value)
    {
        String string = (String)value;
        int charLength = string.length();
        char[] chars = new char[charLength];
        int index = charLength - 1;
        while (index >= 0)
        {
            chars[index] = (char)(string.charAt(index--) ^ 108);
            if (index < 0)
            {
                break;
            }
            chars[index] = (char)(string.charAt(index--) ^ 1);
        }
        return (new String(chars));
    }

    /** Hands back a hidden string as it is: this part's strings stay hidden. */
    public static String decode(String value) {
        return value;
    }
}
