/*
 * Converts ShapeKind2 border widths to and from a numeric token kind, a case-insensitive keyword,
 * and display text. Both parse methods write their result into slot 0 of the caller's one-element
 * array.
 */
package com.spire.pdf.packages;

public class BorderStyleConverter2 extends BaseConverter<ShapeKind2> {
	private static final KeywordTable NAMES = new KeywordTable("medium", "thick", "thin");

	@Override
	public boolean parseCode(Token3 token, ShapeKind2[] parsedValue) {
		boolean success = true;

		switch (token.getKind()) {
			case 87:
				parsedValue[0] = ShapeKind2.MEDIUM;
				break;
			case 86:
				parsedValue[0] = ShapeKind2.THICK;
				break;
			case 85:
				parsedValue[0] = ShapeKind2.THIN;
				break;
			default:
				parsedValue[0] = ShapeKind2.THIN;
				success = false;
		}

		return success;
	}

	@Override
	public String formatValue(ShapeKind2 shapeKind) {
		switch (shapeKind) {
			case THIN:
				return "thin";
			case MEDIUM:
				return "medium";
			case THICK:
				return "thick";
			default:
				throw new IllegalArgumentException("value");
		}
	}

	@Override
	public boolean parseText(String text, ShapeKind2[] parsedValue) {
		// The text is lower-cased before the NAMES lookup, so "Thick" gives index 1 and THICK. An
		// unknown word throws instead of returning false, unlike parseCode.
		switch (NAMES.indexOf(text.toLowerCase())) {
			case 2:
				parsedValue[0] = ShapeKind2.THIN;
				break;
			case 0:
				parsedValue[0] = ShapeKind2.MEDIUM;
				break;
			case 1:
				parsedValue[0] = ShapeKind2.THICK;
				break;
			default:
				throw new IllegalArgumentException("value");
		}

		return true;
	}
}
