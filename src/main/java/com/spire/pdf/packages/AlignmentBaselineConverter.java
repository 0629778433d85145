/*
 * Converts AlignmentBaseline values in three ways: from a token id, from a keyword string, and
 * back to the keyword. ALIGNMENT_NAMES and toKeyword use the same twelve keywords. The index from
 * the table lines up with fromString's cases. The token path reports an unknown input by returning
 * false, while the string and keyword paths throw IllegalArgumentException.
 */
package com.spire.pdf.packages;

public class AlignmentBaselineConverter extends BaseConverter<AlignmentBaseline> {
	/**
	 * Position matters because fromString maps by index. For example, "central" at index 8 becomes
	 * CENTRAL, so inserting a name would shift every later case.
	 */
	private static final KeywordTable ALIGNMENT_NAMES = new KeywordTable(
			"auto",
			"use-script",
			"no-change",
			"reset-size",
			"alphabetic",
			"hanging",
			"ideographic",
			"mathematical",
			"central",
			"middle",
			"text-after-edge",
			"text-before-edge"
	);

	@Override
	public boolean fromToken(Token3 offset, AlignmentBaseline[] out) {
		boolean valid = true;
		switch (offset.getId()) {
		case 97: {
			out[0] = AlignmentBaseline.AUTO;
			break;
		}
		case 190: {
			out[0] = AlignmentBaseline.MIDDLE;
			break;
		}
		case 301: {
			out[0] = AlignmentBaseline.ALPHABETIC;
			break;
		}
		case 433: {
			out[0] = AlignmentBaseline.USE_SCRIPT;
			break;
		}
		case 434: {
			out[0] = AlignmentBaseline.NO_CHANGE;
			break;
		}
		case 435: {
			out[0] = AlignmentBaseline.RESET_SIZE;
			break;
		}
		case 436: {
			out[0] = AlignmentBaseline.HANGING;
			break;
		}
		case 437: {
			out[0] = AlignmentBaseline.IDEOGRAPHIC;
			break;
		}
		case 438: {
			out[0] = AlignmentBaseline.MATHEMATICAL;
			break;
		}
		case 439: {
			out[0] = AlignmentBaseline.CENTRAL;
			break;
		}
		case 440: {
			out[0] = AlignmentBaseline.TEXT_AFTER_EDGE;
			break;
		}
		case 441: {
			out[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
			break;
		}
		default: {
			out[0] = AlignmentBaseline.AUTO;
			valid = false;
			break;
		}
		}
		return valid;
	}

	@Override
	public boolean fromString(String literal, AlignmentBaseline[] out) {
		// Matching ignores case because the literal is lowercased first. For example, "Middle"
		// finds index 9 and gives MIDDLE.
		int index = ALIGNMENT_NAMES.indexOf(literal.toLowerCase());
		switch (index) {
		case 0: {
			out[0] = AlignmentBaseline.AUTO;
			break;
		}
		case 1: {
			out[0] = AlignmentBaseline.USE_SCRIPT;
			break;
		}
		case 2: {
			out[0] = AlignmentBaseline.NO_CHANGE;
			break;
		}
		case 3: {
			out[0] = AlignmentBaseline.RESET_SIZE;
			break;
		}
		case 4: {
			out[0] = AlignmentBaseline.ALPHABETIC;
			break;
		}
		case 5: {
			out[0] = AlignmentBaseline.HANGING;
			break;
		}
		case 6: {
			out[0] = AlignmentBaseline.IDEOGRAPHIC;
			break;
		}
		case 7: {
			out[0] = AlignmentBaseline.MATHEMATICAL;
			break;
		}
		case 8: {
			out[0] = AlignmentBaseline.CENTRAL;
			break;
		}
		case 9: {
			out[0] = AlignmentBaseline.MIDDLE;
			break;
		}
		case 10: {
			out[0] = AlignmentBaseline.TEXT_AFTER_EDGE;
			break;
		}
		case 11: {
			out[0] = AlignmentBaseline.TEXT_BEFORE_EDGE;
			break;
		}
		// An unknown name throws instead of returning false, so a call that returns always returns
		// true.
		default: {
			throw new IllegalArgumentException(ConverterMessageDecoder.decode(""));
		}
		}
		return true;
	}

	@Override
	public String toKeyword(AlignmentBaseline type) {
		// Each of the twelve constants has its own case; the default is reached only by a value
		// with no case here.
		String str = null;
		switch (type) {
		case AUTO: {
			str = "auto";
			break;
		}
		case USE_SCRIPT: {
			str = "use-script";
			break;
		}
		case NO_CHANGE: {
			str = "no-change";
			break;
		}
		case RESET_SIZE: {
			str = "reset-size";
			break;
		}
		case ALPHABETIC: {
			str = "alphabetic";
			break;
		}
		case HANGING: {
			str = "hanging";
			break;
		}
		case IDEOGRAPHIC: {
			str = "ideographic";
			break;
		}
		case MATHEMATICAL: {
			str = "mathematical";
			break;
		}
		case CENTRAL: {
			str = "central";
			break;
		}
		case MIDDLE: {
			str = "middle";
			break;
		}
		case TEXT_AFTER_EDGE: {
			str = "text-after-edge";
			break;
		}
		case TEXT_BEFORE_EDGE: {
			str = "text-before-edge";
			break;
		}
		default:
			throw new IllegalArgumentException("value");
		}
		return str;
	}
}
