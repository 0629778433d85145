/*
 * Converts the five LineStyle values to and from lowercase names, and from parsed tokens.
 */
package com.spire.pdf.packages;

public class LineStyleConverter extends BaseConverter<LineStyle> {

	private static final KeywordTable styleNames = new KeywordTable(

			new String[] { "dashed", "dotted", "double", "solid", "wavy" });

	@Override
	public boolean tryParse(String value, LineStyle[] parsed_value) {
		// Matching ignores case because the input is lowercased first, and a null value throws
		// NullPointerException. The case numbers follow the order of styleNames, so "Double" gives
		// index 2 and DOUBLE.
		int v = styleNames.indexOf(value.toLowerCase());

		switch (v) {
		case 0:
			parsed_value[0] = LineStyle.DASHED;
			break;
		case 1:
			parsed_value[0] = LineStyle.DOTTED;
			break;
		case 2:
			parsed_value[0] = LineStyle.DOUBLE;
			break;
		case 3:
			parsed_value[0] = LineStyle.SOLID;
			break;
		case 4:
			parsed_value[0] = LineStyle.WAVY;
			break;
		default:
			// Unknown names throw instead of returning false, so this method returns true whenever
			// it returns normally.
			throw new IllegalArgumentException("value");

		}

		return true;
	}

	@Override
	public String format(LineStyle value) {
		String v;
		// The names match styleNames, so output from format parses back to the same value. A null
		// value throws NullPointerException at the switch.
		switch (value) {
		case DASHED: {
			v = "dashed";
			break;
		}
		case DOTTED: {
			v = "dotted";
			break;
		}
		case DOUBLE: {
			v = "double";
			break;
		}
		case SOLID: {
			v = "solid";
			break;
		}
		case WAVY: {
			v = "wavy";
			break;
		}
		default: {
			throw new IllegalArgumentException("value");
		}
		}
		return v;
	}

	@Override
	public boolean tryParseToken(Token3 token, LineStyle[] parsed) {
		boolean result;

		// Only token codes 89 to 92 and 273 match. Any other code still writes DOTTED into
		// parsed[0] but returns false, so callers must check the result.
		switch (token.getCode()) {
		case 89:
			parsed[0] = LineStyle.DOTTED;
			result = true;
			break;
		case 90:
			parsed[0] = LineStyle.DASHED;
			result = true;
			break;
		case 91:
			parsed[0] = LineStyle.SOLID;
			result = true;
			break;
		case 92:
			parsed[0] = LineStyle.DOUBLE;
			result = true;
			break;
		case 273:
			parsed[0] = LineStyle.WAVY;
			result = true;
			break;
		default:
			parsed[0] = LineStyle.DOTTED;
			result = false;
			break;
		}
		return result;
	}

}
