/*
 * Converts the word-wrap values normal and break-word between text, parser tokens and the WordWrap
 * enum, writing parse results into result[0].
 */
package com.spire.pdf.packages;

public class WordWrapOptionHandler extends BaseConverter<WordWrap> {
	private static final KeywordTable KEYWORDS = new KeywordTable("normal", "break-word");

	@Override
	public boolean parseValue(String text, WordWrap[] result) {
		// Input is lowercased first, so "Break-Word" matches like "break-word". Unlisted text
		// throws instead of returning false, so this method only ever returns true.
		switch (KEYWORDS.indexOf(text.toLowerCase())) {

		case 0:
			result[0] = WordWrap.Normal;
			break;
		case 1:
			result[0] = WordWrap.BreakWord;
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return true;
	}

	@Override
	public boolean parseToken(Token3 inputToken, WordWrap[] result) {
		int tag = inputToken.getType();

		boolean handled = true;
		// Any other token type still stores Normal in result[0] but returns false.
		if (tag == 103) {
			result[0] = WordWrap.Normal;
		} else if (tag == 288) {
			result[0] = WordWrap.BreakWord;
		} else {
			result[0] = WordWrap.Normal;
			handled = false;
		}

		return handled;
	}

	@Override
	public String formatValue(WordWrap value) {
		// A null value throws NullPointerException from the enum switch.
		switch (value) {
		case Normal:
			return "normal";
		case BreakWord:
			return "break-word";
		default:
			throw new IllegalArgumentException("value");
		}
	}

}
