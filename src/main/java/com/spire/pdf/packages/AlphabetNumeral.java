/*
 * Turns an integer code into a glyph name by writing it in positional notation, using the source's
 * symbols as digits and the symbol count as the base.
 */
package com.spire.pdf.packages;

public class AlphabetNumeral extends CharacterEncoding
{
	public AlphabetNumeral(ObjectSource src) {
		super(src);
	}

	@Override
	public String getGlyphName(int code)
	{
		String glyphName = "";
		if (code == 0)
		{
			glyphName = (String)(getSource().getSymbols().get_Item(0));
		}
		else
		{
			boolean isNegative;
			if (code < 0)
			{
				code *= -1;
				isNegative = true;
			}
			else
			{
				isNegative = false;
			}
			StringBuilder sb = new StringBuilder();
			// With 10 symbols, code 123 gives symbols 1, 2 and 3 in that order, and -123 gets a
			// leading minus sign.
			int power = getSource().getSymbols().size();
			while (code != 0)
			{
				int token = (code % power);
				sb.insert(0,(String)(getSource().getSymbols().get_Item(token)));
				code /= power;
			}

			if (isNegative)
			{
				sb.insert(0,"-");
			}
			glyphName = sb.toString();
		}
		return glyphName;
	}
}
