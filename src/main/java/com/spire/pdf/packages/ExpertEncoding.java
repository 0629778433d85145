package com.spire.pdf.packages;

/**
 * The writer of an alphabetic counter system: the symbols are the digits of a numbering
 * without zero, the first symbol standing for 1 (a, b, ... z, aa, ab, ...); values below 1
 * are written by the fallback style.
 */
public class ExpertEncoding extends CharacterEncoding
{
	public ExpertEncoding(ObjectSource source) {
		super(source);
	}

	@Override
	public String getGlyphName(int code)
	{
		int count = getSource().getSymbols().size();
		if (code < 1 || count < 2)
		{
			return getSource().getFallback().getGlyphName(code);
		}
		StringBuilder name = new StringBuilder();
		int value = code;
		while (value != 0)
		{
			value--;
			name.insert(0, getSource().getSymbols().get_Item(value % count));
			value /= count;
		}
		return name.toString();
	}
}
