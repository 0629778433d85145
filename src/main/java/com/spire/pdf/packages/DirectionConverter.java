/*
 * Converts TextDirection values to and from text. Strings are matched case-insensitively against a
 * two-entry table, token types are mapped to values, and toText writes the matching entry back.
 */
package com.spire.pdf.packages;

public class DirectionConverter extends BaseConverter<TextDirection>
{
	private static final AnnotationTypeTable DIRECTION_NAMES = new AnnotationTypeTable("", "rtl");

	@Override
	public boolean tryParse(String str, TextDirection[] parameters)
	{
		// Any index other than 0 or 1 throws IllegalArgumentException, so this method never
		// returns false. A null str throws from toLowerCase.
		switch (DIRECTION_NAMES.indexOf(str.toLowerCase()))
		{
			case 0:
				parameters[0] = TextDirection.DEFAULT;
				break;

			case 1:
				parameters[0] = TextDirection.RTL;
				break;

			default:
				throw new IllegalArgumentException("value");
		}

		return true;
	}

	@Override
	public boolean tryParseToken(Token3 token, TextDirection[] parameters)
	{

		boolean result = true;

		switch (token.getTokenType())
		{
			case 125:
				parameters[0] = TextDirection.RTL;
				break;
			case 126:
				parameters[0] = TextDirection.DEFAULT;
				break;
			// Unknown token types still write DEFAULT into the slot but report false, so callers
			// must check the result.
			default:
				parameters[0] = TextDirection.DEFAULT;
				result = false;
				break;
		}

		return result;
	}

	@Override
	public String toText(TextDirection value)
	{
		switch (value)
		{
			case DEFAULT:
				return "";

			case RTL:
				return "rtl";
		}

		throw new IllegalArgumentException("value");
	}
}
