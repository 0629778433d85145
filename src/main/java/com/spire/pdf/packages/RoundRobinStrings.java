package com.spire.pdf.packages;

/**
 * The writer of a cyclic counter system: the symbols are used in turn, the first for 1, starting
 * over after the last; with no symbols the fallback style writes the value.
 */
public class RoundRobinStrings extends CharacterEncoding
{
	public RoundRobinStrings(ObjectSource source) {
		super(source);
	}

	@Override
	public String getGlyphName(int code)
	{
		int count = getSource().getSymbols().size();
		if (count == 0)
		{
			return getSource().getFallback().getGlyphName(code);
		}
		int index = (code - 1) % count;
		if (index < 0)
		{
			index += count;
		}
		return getSource().getSymbols().get_Item(index);
	}
}
