/*
 * A NUMERIC list node holding a PathValue. buildContent reads the first sub-token through a
 * validator. Type 177 is parsed as a length, type 344 becomes an infinite length in the default
 * colour space, and any other type yields null.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class NumericElementFactory extends SegmentContainer<PathValue>
{
	private  NumericElementFactory()
	{
	}

	public NumericElementFactory(Token3 token, IGenericList<Token3> subTokens)
	{
		super(ListKind.NUMERIC, token, subTokens);
	}

	public NumericElementFactory(PathValue value)
	{
		super(ListKind.NUMERIC, value);
	}
	/**
	 * Wraps PathValue.defaultValue, so the default node needs no tokens.
	 */
	public static NumericElementFactory createDefault()
	{
		return new NumericElementFactory(PathValue.defaultValue());
	}

	@Override
	public  SegmentContainer<PathValue> createEmpty()
	{
		return new NumericElementFactory();
	}

	@Override
	public PathValue buildContent(IGenericList<Token3> subTokens)
	{
		SequenceValidator validator = new SequenceValidator(getToken(), subTokens);
		PathValue v = null;
		switch (validator.getFirst().getType())
		{
			// parsed value; negative sizes are reported but kept
			case 177:
			{
				// The parser's argument is true; a negative result is still wrapped below.
				LengthValue value = new LengthParser(true).parse(validator.getFirst());
				if(value.getSize() < 0)
				{
					// Throwing and catching at once prints a stack trace but never leaves the
					// method.
					try {
						throw new ChainException(validator.getFirst());
					} catch (ChainException e) {
						e.printStackTrace();
					} 
				}
				v = new PathValue(validator.getFirst(), value);
				break;
			}
			// unbounded value
			case 344:
				v = new PathValue(validator.getFirst(),
						new LengthValue(Float.POSITIVE_INFINITY, ColorSpaces.DEFAULT_SPACE));
				break;
			default:
				// Same print-only pattern: an unknown type returns null instead of throwing, so
				// callers must handle a null result.
				try {
					throw new ChainException(validator.getFirst());
				} catch (ChainException e) {
					e.printStackTrace();
				}
				break;
		}
		return v;
	}
}
