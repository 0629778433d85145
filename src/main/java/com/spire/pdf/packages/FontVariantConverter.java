/*
 * Converts FontVariant values to and from the keywords normal and small-caps, taking input as
 * either a parsed token or a raw string.
 */
package com.spire.pdf.packages;

import com.spire.pdf.exporting.xps.schema.ImageBrush;

public class FontVariantConverter extends BaseConverter<FontVariant> {
	private static final KeywordTable KEYWORDS = new KeywordTable("normal", "small-caps");

	@Override
	public String format(FontVariant value) {
		switch (value) {
		case Normal:
			return "normal";

		case SMALL_CAPS:
			return "small-caps";
		}
		throw new IllegalArgumentException("value");
	}

	@Override
	public boolean parseToken(Token3 token, FontVariant[] result) {
		// Token types 103 and 151 are the only ones accepted. Any other type leaves Normal in
		// result[0] and returns false.
		boolean valid = true;
		switch (token.getType()) {

		case 103:
			result[0] = FontVariant.Normal;
			break;
		case 151:
			result[0] = FontVariant.SMALL_CAPS;
			break;
		default:
			result[0] = FontVariant.Normal;
			valid = false;
			break;
		}

		return valid;
	}

	@Override
	public boolean parseString(String str, FontVariant[] result) {
		// Matching ignores case. KEYWORDS order must stay aligned with cases 0 and 1, and an
		// unknown string throws instead of returning false.
		switch (KEYWORDS.indexOf(str.toLowerCase())) {
		case 0:
			result[0] = FontVariant.Normal;
			return true;

		case 1:
			result[0] = FontVariant.SMALL_CAPS;
			return true;
		}

		throw new IllegalArgumentException(ImageBrush.decode(""));
	}
}
