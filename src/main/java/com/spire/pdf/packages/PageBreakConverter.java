/*
 * Converts page-break modes between keyword tokens, case-insensitive text and text output, using
 * normal, none and avoid.
 */
package com.spire.pdf.packages;

public class PageBreakConverter extends BaseConverter<PageBreakMode>
{
	private static final KeywordTable PageBreakMap = new KeywordTable("normal", "none", "avoid");

	@Override
	public boolean tryParseToken(Token3 token, PageBreakMode[] output)
	{
		boolean flag = true;
		// Unknown keyword ids still set output to Normal, but the call returns false so the caller
		// can tell a default from a real match.
		switch(token.getKeywordId())
		{
		case 70:
			output[0] = PageBreakMode.None;
			break;
		case 103:
			output[0] = PageBreakMode.Normal;
			break;
		case 180:
			output[0] = PageBreakMode.Avoid;
			break;
		default:
			output[0] = PageBreakMode.Normal;
			flag = false;
			break;
		}
		return flag;
	}


	@Override
	public boolean tryParse(String strText, PageBreakMode[] output)
	{
		// Matching ignores case because the input is lowercased against the lowercase table.
		// Unlike tryParseToken, unknown text throws instead of returning false, and a null string
		// throws from toLowerCase.
		switch(PageBreakMap.indexOf(strText.toLowerCase()))
		{
		case 0:
			output[0] = PageBreakMode.Normal;
			break;
		case 1:
			output[0] = PageBreakMode.None;
			break;
		case 2:
			output[0] = PageBreakMode.Avoid;
			break;
		default:
			throw new IllegalArgumentException("value");
		}

		return true;
	}

	@Override
	public String toText(PageBreakMode value)
	{
		String output;
		// The inverse of tryParse, so toText then tryParse gives back the same mode.
		switch(value)
		{
		case Normal:
			output = "normal";
			break;
		case None:
			output = "none";
			break;
		case Avoid:
			output = "avoid";
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return output;
	}
}
