package com.spire.pdf.packages;

/**
 * The writer of a fixed counter system: the first symbol stands for the first value the rule
 * gives, each next symbol for the next value; the values the symbols run out for are written by
 * the fallback style.
 */
public class SymbolEncoding extends CharacterEncoding
{
	public SymbolEncoding(ObjectSource source) {
		super(source);
	}

	@Override
	public String getGlyphName(int code)
	{
		int index = code - getSource().getKindArgument();
		if (index >= 0 && index < getSource().getSymbols().size())
		{
			return getSource().getSymbols().get_Item(index);
		}
		return getSource().getFallback().getGlyphName(code);
	}
}
