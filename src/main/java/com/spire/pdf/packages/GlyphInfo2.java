/*
 * Holds one entry's start and end offset wrappers, label, kind, index and description, with
 * toString returning the description. Two static string helpers are included: one reverses a
 * two-key XOR, the other returns its input as is.
 */
package com.spire.pdf.packages;

public class GlyphInfo2
{
	/**
	 * The constructor replaces both initial wrappers with the ones passed in, including null.
	 */
	private LongWrapper startOffset = new LongWrapper(0L);
	private LongWrapper endOffset = new LongWrapper(0L);
	private String strLabel;
	private EntryKind kind;
	private int index;
	private String strDesc;

	public GlyphInfo2(LongWrapper startOffset, LongWrapper endOffset, String strLabel, EntryKind kind, int index, String strDesc)
	{
		this.startOffset = startOffset;
		this.endOffset = endOffset;
		this.strLabel = strLabel;
		this.kind = kind;
		this.index = index;
		this.strDesc = strDesc;
	}

	/**
	 * The argument must be a String, or the cast throws ClassCastException.
	 */
	public static String decryptString(Object symbol)
	{
		String descrpytStr = (String)symbol;
		int len = descrpytStr.length();
		char[] chars = new char[len];
		// Keys alternate from the end of the string: the last char is XORed with 0x7c, the one
		// before it with 0x74, and so on. For a 3-char string, index 2 gets 0x7c, index 1 gets
		// 0x74 and index 0 gets 0x7c.
		for (int i = len - 1; i >= 0; )
		{
			chars[i] = (char)(descrpytStr.charAt(i) ^ 0x7c);
			i--;
			if (i >= 0)
			{
				chars[i] = (char)(descrpytStr.charAt(i) ^ 0x74);
				i--;
			}
			else
			{
				break;
			}
		}

		return new String(chars);
	}

	public String getLabel()
	{
		return strLabel;
	}

	public String getDescription()
	{
		return strDesc;
	}

	public EntryKind getKind()
	{
		return kind;
	}

	public LongWrapper getStartOffset()
	{
		return startOffset;
	}

	public LongWrapper getEndOffset()
	{
		return endOffset;
	}

	public int getIndex()
	{
		return index;
	}

	@Override
	public String toString()
	{
		return getDescription();
	}

    /**
     * Returns the argument unchanged.
     */
    public static String decode(String value) {
        return value;
    }
}
