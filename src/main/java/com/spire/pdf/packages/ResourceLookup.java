/*
 * Converts a Token3 to a TextDecoderA through ColorValueParser, using a one-element array as the
 * out parameter.
 */
package com.spire.pdf.packages;

public class ResourceLookup extends AbstractResolver<TextDecoderA>
{

	@Override
	public TextDecoderA convert(Token3 icc)
	{
		TextDecoderA value[] = new TextDecoderA[]{null};
		
		boolean success = containsAll(icc, value);
		
		TextDecoderA result = value[0];
		// A failed lookup only prints a ChainException stack trace; convert still returns
		// value[0], which stays null unless tryResolve set it.
		if(!success)
		{
			try {
				throw new ChainException(icc);
			} catch (ChainException e) {
				e.printStackTrace();
			}
		}
		
		return result;
	}

	@Override
	public boolean containsAll(Token3 token, TextDecoderA[] result) {
		return  ColorValueParser.tryResolve(token, result);
	}

	// The other names its callers give containsAll.

	public boolean tryResolve(Token3 token, TextDecoderA[] result) {
		return containsAll(token, result);
	}

	public boolean resolve(Token3 token, TextDecoderA[] result) {
		return containsAll(token, result);
	}
}
