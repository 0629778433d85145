/*
 * Converts between character set values and their token ids or lowercase names. The parse methods
 * return their result through the first slot of a one-element array, and the code path and the
 * name path cover the same five values.
 */
package com.spire.pdf.packages;

public class CharacterSetHandler extends BaseConverter<CharacterSet> {
	private static final KeywordTable incomingParams = new KeywordTable(
			"alpha", "alphanumeric", "digits", "latin", "numeric");

	@Override
	public boolean parseFromCode(Token3 code, CharacterSet[] value) {
		boolean result = true;
		switch (code.getId()) {
		case 250:
			value[0] = CharacterSet.DIGITS;
			break;
		case 313:
			value[0] = CharacterSet.Alpha;
			break;
		case 314:
			value[0] = CharacterSet.ALPHANUMERIC;
			break;
		case 315:
			value[0] = CharacterSet.LATIN;
			break;
		case 316:
			value[0] = CharacterSet.NUMERIC;
			break;
		default:
			value[0] = CharacterSet.NUMERIC;
			result = false;
			break;
		}
		return result;
	}

	@Override
	public String toName(CharacterSet value) {
		String result;
		switch (value) {
		case Alpha:
			result = "alpha";
			break;
		case ALPHANUMERIC:
			result = "alphanumeric";
			break;
		case DIGITS:
			result = "digits";
			break;
		case LATIN:
			result = "latin";
			break;
		case NUMERIC:
			result = "numeric";
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return result;
	}

	@Override
	public boolean parseName(String name, CharacterSet[] value) {
		String text = name;
		boolean result = true;
		// Lowercasing makes the lookup case-insensitive, so "Latin" maps to LATIN, and a null name
		// fails here.
		String lowerName = text.toLowerCase();
		// Cases 0 to 4 rely on indexOf returning positions in the order the keywords were listed.
		// An unknown name throws instead of returning false.
		switch (incomingParams.indexOf(lowerName)) {
		case 0:
			value[0] = CharacterSet.Alpha;
			break;
		case 1:
			value[0] = CharacterSet.ALPHANUMERIC;
			break;
		case 2:
			value[0] = CharacterSet.DIGITS;
			break;
		case 3:
			value[0] = CharacterSet.LATIN;
			break;
		case 4:
			value[0] = CharacterSet.NUMERIC;
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return result;
	}
}
