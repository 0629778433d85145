/*
 * Holds a parsed image style: either a from-image marker or a CssLength, plus an optional flag.
 * describe turns it back into text.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.IEnumerator;

public class ImageStyle extends Content
{
	private boolean fromImage;
	private CssLength value;
	private boolean flagged;

	/**
	 * Default style: a CssLength of 1.0 with ColorSpaces.DEFAULT, neither from-image nor flagged.
	 */
	public ImageStyle()
	{
		super(Token3.empty());
		value = new CssLength(1.0f, ColorSpaces.DEFAULT);
	}

	/**
	 * Token type 430 marks from-image and leaves value null; otherwise value comes from the token
	 * after the first. Any following token must have type 431, which sets flagged.
	 */
	public ImageStyle(IGenericList<Token3> input)
	{
		super(Token3.empty());
		IEnumerator e = input.iterator();
		e.hasNext();
		if (((Token3) e.next()).getType() == 430)
		{
			fromImage = true;
		}
		else
		{
			value = new CssLength((Token3) e.next());
		}

		if (e.hasNext())
		{
			Token3 token = (Token3) e.next();
			if (token.getType() != 431)
			{
				throw new ColorTokenException((Token3) e.next());
			}

			flagged = true;
		}
	}

	public static ImageStyle create()
	{
		return new ImageStyle();
	}


	public boolean isFromImage()
	{
		return fromImage;
	}


	@Override
	public String describe()
	{
		StringBuilder builder = new StringBuilder();

		// From-image takes precedence over value; with neither, only the flag text can be written.
		if (isFromImage())
		{
			StrBuilder.appendIfNotNull(builder, "from-image");
		} else if (value != null)
		{
			StrBuilder.appendObjectTo(builder, value);
		}

		if (flagged)
		{
			StrBuilder.appendFormatTo(builder, BarcodeException.decodeString(""), flagged);
		}
		return builder.toString();
	}

	public boolean isFlagged()
	{
		return flagged;
	}

	public CssLength getValue()
	{
		return value;
	}
}
