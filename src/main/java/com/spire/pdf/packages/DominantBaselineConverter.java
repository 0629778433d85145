/*
 * Converts dominant-baseline values between keyword token codes, keyword names and
 * DominantBaseline constants. decodeCode and decodeName write their result into slot 0 of the
 * caller's array, so that array needs at least one element. encodeName produces the same lowercase
 * spellings that BASELINE_KEYWORDS lists, so an encoded name decodes back to the same constant.
 */
package com.spire.pdf.packages;

public class DominantBaselineConverter extends BaseConverter<DominantBaseline>
{
	/**
	 * Keyword spellings whose positions drive decodeName's switch: index 0 is auto and 11 is
	 * mathematical, so reordering or inserting entries here changes which constant every later
	 * name decodes to.
	 */
	private static final KeywordTable BASELINE_KEYWORDS = new KeywordTable(
			"auto",//$NON-NLS-1$
			"baseline",//$NON-NLS-1$
			"before-edge",//$NON-NLS-1$
			"text-before-edge",//$NON-NLS-1$
			"central",//$NON-NLS-1$
			"middle",//$NON-NLS-1$
			"after-edge",//$NON-NLS-1$
			"text-after-edge",//$NON-NLS-1$
			"ideographic",//$NON-NLS-1$
			"alphabetic",//$NON-NLS-1$
			"hanging",//$NON-NLS-1$
			"mathematical");//$NON-NLS-1$

	/**
	 * Maps a token's keyword code to its constant through a fixed table. The codes do not follow
	 * the keyword table's order, so each one is matched on its own. Returns true on a match.
	 */
	@Override
	public boolean decodeCode(Token3 token, DominantBaseline[] result)
	{
		boolean success = true;
		// keyword token codes
		switch (token.getCode())
		{
			case 97:
				result[0] = DominantBaseline.AUTO;
				break;
			case 189:
				result[0] = DominantBaseline.BASELINE;
				break;
			case 190:
				result[0] = DominantBaseline.MIDDLE;
				break;
			case 301:
				result[0] = DominantBaseline.ALPHABETIC;
				break;
			case 436:
				result[0] = DominantBaseline.HANGING;
				break;
			case 437:
				result[0] = DominantBaseline.IDEOGRAPHIC;
				break;
			case 438:
				result[0] = DominantBaseline.MATHEMATICAL;
				break;
			case 439:
				result[0] = DominantBaseline.CENTRAL;
				break;
			case 440:
				result[0] = DominantBaseline.TEXT_AFTER_EDGE;
				break;
			case 441:
				result[0] = DominantBaseline.TEXT_BEFORE_EDGE;
				break;
			case 450:
				result[0] = DominantBaseline.BEFORE_EDGE;
				break;
			case 451:
				result[0] = DominantBaseline.AFTER_EDGE;
				break;
			// An unknown code does not throw: the result slot still receives the constant for
			// value 0 and false is returned, so callers must check the flag before trusting
			// result[0].
			default:
				result[0] = DominantBaseline.fromValue(0L);
				success = false;
				break;
		}
		return success;
	}

	/**
	 * Matching ignores case because the name is lowercased before lookup; for example
	 * Text-Before-Edge becomes text-before-edge, found at index 3, yielding TEXT_BEFORE_EDGE. A
	 * null name fails in toLowerCase.
	 */
	@Override
	public boolean decodeName(String name, DominantBaseline[] result)
	{
		switch (BASELINE_KEYWORDS.indexOf(name.toLowerCase()))
		{
			case 0:
				result[0] = DominantBaseline.AUTO;
				break;
			case 1:
				result[0] = DominantBaseline.BASELINE;
				break;
			case 2:
				result[0] = DominantBaseline.BEFORE_EDGE;
				break;
			case 3:
				result[0] = DominantBaseline.TEXT_BEFORE_EDGE;
				break;
			case 4:
				result[0] = DominantBaseline.CENTRAL;
				break;
			case 5:
				result[0] = DominantBaseline.MIDDLE;
				break;
			case 6:
				result[0] = DominantBaseline.AFTER_EDGE;
				break;
			case 7:
				result[0] = DominantBaseline.TEXT_AFTER_EDGE;
				break;
			case 8:
				result[0] = DominantBaseline.IDEOGRAPHIC;
				break;
			case 9:
				result[0] = DominantBaseline.ALPHABETIC;
				break;
			case 10:
				result[0] = DominantBaseline.HANGING;
				break;
			case 11:
				result[0] = DominantBaseline.MATHEMATICAL;
				break;
			// Unlike decodeCode, an unrecognised name throws instead of returning false, so this
			// method only ever returns true.
			default:
				throw new IllegalArgumentException(PdfFont2.xorDecode(""));//$NON-NLS-1$
		}
		return true;
	}

	/**
	 * Returns the keyword spelling for each constant; a null value makes the enum switch throw
	 * NullPointerException.
	 */
	@Override
	public String encodeName(DominantBaseline value)
	{
		switch (value)
		{
			case AUTO:
				return "auto";
			case BASELINE:
				return "baseline";
			case BEFORE_EDGE:
				return "before-edge";
			case TEXT_BEFORE_EDGE:
				return "text-before-edge";
			case CENTRAL:
				return "central";
			case MIDDLE:
				return "middle";
			case AFTER_EDGE:
				return "after-edge";
			case TEXT_AFTER_EDGE:
				return "text-after-edge";
			case IDEOGRAPHIC:
				return "ideographic";
			case ALPHABETIC:
				return "alphabetic";
			case HANGING:
				return "hanging";
			case MATHEMATICAL:
				return "mathematical";
			default:
				throw new IllegalArgumentException("value"); //$NON-NLS-1$
		}
	}

}
