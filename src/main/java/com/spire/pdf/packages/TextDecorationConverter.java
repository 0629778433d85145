/*
 * Converts text-decoration values between parser tokens, lowercase CSS keywords and the
 * TextDecoration enum, with five values in one fixed order shared by both parsers and the writer.
 */
package com.spire.pdf.packages;

public class TextDecorationConverter extends BaseConverter<TextDecoration>
{
	private static final AnnotationTypeTable decorationNames =
			new AnnotationTypeTable("none", "underline", "overline", "line-through", "blink");

	@Override
	public boolean tryParseToken(Token3 token, TextDecoration[] value)
	{
		boolean result = true;
		switch (token.getType())
		{
			case 70:
				value[0] = TextDecoration.None;
				break;
			case 183:
				value[0] = TextDecoration.Underline;
				break;
			case 184:
				value[0] = TextDecoration.Overline;
				break;
			case 185:
				value[0] = TextDecoration.LineThrough;
				break;
			case 186:
				value[0] = TextDecoration.Blink;
				break;
			// An unknown token type is reported by returning false, with None left in value[0].
			default:
				result = false;
				value[0] = TextDecoration.None;
				break;
		}

		return result;
	}

	@Override
	public String toCssString(TextDecoration value)
	{
		String result = null;
		// Each value maps back to the same keyword that tryParseString accepts.
		switch (value)
		{
			case None:
				result = "none";
				break;
			case Underline:
				result = "underline";
				break;
			case Overline:
				result = "overline";
				break;
			case LineThrough:
				result = "line-through";
				break;
			case Blink:
				result = "blink";
				break;
			default:
				throw new IllegalArgumentException("value");
		}

		return result;
	}

	@Override
	public boolean tryParseString(String str, TextDecoration[] value)
	{
		// Matching ignores case; indexes 0 to 4 follow the name table order and anything else
		// throws, so this method returns true whenever it returns.
		switch (decorationNames.indexOf(str.toLowerCase()))
		{
			case 0:
				value[0] = TextDecoration.None;
				break;
			case 1:
				value[0] = TextDecoration.Underline;
				break;
			case 2:
				value[0] = TextDecoration.Overline;
				break;
			case 3:
				value[0] = TextDecoration.LineThrough;
				break;
			case 4:
				value[0] = TextDecoration.Blink;
				break;
			default:
				throw new IllegalArgumentException(StringLookup.decryptString(""));
		}

		return true;
	}
}
