/*
 * Converts between four PdfPageLayout height values and their token codes or hyphenated names;
 * parseCode reports failure through its return value, while parseName and formatName throw.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.StoryFragmentReference;

public class HeightValueConverter extends BaseConverter<PdfPageLayout>
{
	/**
	 * Array order matters: indexOf positions 0 to 3 select the cases in parseName.
	 */
	private static final KeywordTable heightNames = new KeywordTable(new String[] { 
		"inline-line-height", "block-line-height", "max-height", "grid-height" });
	
	@Override
	public boolean parseCode(Token3 token, PdfPageLayout[] value)
	{
		boolean ret = true;
		// Codes 442 to 445 map to the four values in the same order as the names.
		switch(token.getCode())
		{
			case 442:
				value[0] = PdfPageLayout.InlineLineHeight;
				break;
			case 443:
				value[0] = PdfPageLayout.BlockLineHeight;
				break;
			case 444:
				value[0] = PdfPageLayout.MaxHeight;
				break;
			case 445:
				value[0] = PdfPageLayout.GridHeight;
				break;
			// Unknown codes do not throw: the output slot gets PdfPageLayout.fromValue(0L) and
			// false is returned.
			default:
				value[0] = PdfPageLayout.fromValue(0L);
				ret = false;
		}
		return ret;
	}

	@Override
	public boolean parseName(String name, PdfPageLayout[] value)
	{
		// The name is lowercased before lookup, so "Max-Height" finds index 2 and yields
		// MaxHeight; an unlisted name throws.
		switch(heightNames.indexOf(name.toLowerCase()))
		{
			case 0:
				value[0] = PdfPageLayout.InlineLineHeight;
				break;
			case 1:
				value[0] = PdfPageLayout.BlockLineHeight;
				break;
			case 2:
				value[0] = PdfPageLayout.MaxHeight;
				break;
			case 3:
				value[0] = PdfPageLayout.GridHeight;
				break;
			default:
				throw new IllegalArgumentException(StoryFragmentReference.decodeString(""));
		}
		return true;

	}

	@Override
	public String formatName(PdfPageLayout value)
	{
		String ret;
		switch(value)
		{
			case InlineLineHeight:
				ret = "inline-line-height";
				break;
			case BlockLineHeight:
				ret = "block-line-height";
				break;
			case MaxHeight:
				ret = "max-height";
				break;
			case GridHeight:
				ret = "grid-height";
				break;
			// Any other PdfPageLayout value has no name here and throws.
			default:
				throw new IllegalArgumentException("value");
		}
		return ret;
	}

}
