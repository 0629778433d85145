/*
 * Converts PageMarginBox values to and from their at-rule names, such as "@top-left". It uses
 * three mappings: a sixteen-entry table for strings, token types 475 to 490 for tokens, and a
 * switch for output. The table, the parse cases and the token numbers follow one order: top,
 * bottom, left, then right boxes. Each name that toText writes parses back to the same value.
 */
package com.spire.pdf.packages;

public class PageMarginBoxConverter extends BaseConverter<PageMarginBox>
{

	private static final AnnotationTypeTable POSITION_NAMES = new AnnotationTypeTable("@top-left-corner", "@top-left", "@top-center", "@top-right", "@top-right-corner", "@bottom-left-corner", "@bottom-left", "@bottom-center", "@bottom-right", "@bottom-right-corner", "@left-top", "@left-middle", "@left-bottom", "@right-top", "@right-middle", "@right-bottom");

	/**
	 * The case order differs from the table, but the returned strings must still equal the table
	 * entries for round trips to hold. A null value throws NullPointerException from the switch.
	 */
	@Override
	public String toText(PageMarginBox value)
	{
		switch (value)
		{
			case TOP_LEFT:
				return "@top-left";

			case TOP_CENTER:
				return "@top-center";

			case TOP_RIGHT:
				return "@top-right";

			case BOTTOM_CENTER:
				return "@bottom-center";

			case BOTTOM_LEFT:
				return "@bottom-left";

			case BOTTOM_RIGHT:
				return "@bottom-right";

			case BOTTOM_LEFT_CORNER:
				return "@bottom-left-corner";

			case BOTTOM_RIGHT_CORNER:
				return "@bottom-right-corner";

			case TOP_RIGHT_CORNER:
				return "@top-right-corner";

			case TOP_LEFT_CORNER:
				return "@top-left-corner";

			case LEFT_TOP:
				return "@left-top";

			case LEFT_MIDDLE:
				return "@left-middle";

			case LEFT_BOTTOM:
				return "@left-bottom";

			case RIGHT_TOP:
				return "@right-top";

			case RIGHT_MIDDLE:
				return "@right-middle";

			case RIGHT_BOTTOM:
				return "@right-bottom";
		}

		throw new IllegalArgumentException("value");
	}

	/**
	 * Never returns false: an unknown name throws IllegalArgumentException, and a null str throws
	 * from toLowerCase.
	 */
	@Override
	public boolean tryParse(String str, PageMarginBox[] parameters)
	{
		switch (POSITION_NAMES.indexOf(str.toLowerCase()))
		{
			case 0:
				parameters[0] = PageMarginBox.TOP_LEFT_CORNER;
				break;

			case 1:
				parameters[0] = PageMarginBox.TOP_LEFT;
				break;

			case 2:
				parameters[0] = PageMarginBox.TOP_CENTER;
				break;

			case 3:
				parameters[0] = PageMarginBox.TOP_RIGHT;
				break;

			case 4:
				parameters[0] = PageMarginBox.TOP_RIGHT_CORNER;
				break;

			case 5:
				parameters[0] = PageMarginBox.BOTTOM_LEFT_CORNER;
				break;

			case 6:
				parameters[0] = PageMarginBox.BOTTOM_LEFT;
				break;

			case 7:
				parameters[0] = PageMarginBox.BOTTOM_CENTER;
				break;

			case 8:
				parameters[0] = PageMarginBox.BOTTOM_RIGHT;
				break;

			case 9:
				parameters[0] = PageMarginBox.BOTTOM_RIGHT_CORNER;
				break;

			case 10:
				parameters[0] = PageMarginBox.LEFT_TOP;
				break;

			case 11:
				parameters[0] = PageMarginBox.LEFT_MIDDLE;
				break;

			case 12:
				parameters[0] = PageMarginBox.LEFT_BOTTOM;
				break;

			case 13:
				parameters[0] = PageMarginBox.RIGHT_TOP;
				break;

			case 14:
				parameters[0] = PageMarginBox.RIGHT_MIDDLE;
				break;

			case 15:
				parameters[0] = PageMarginBox.RIGHT_BOTTOM;
				break;

			default:
				throw new IllegalArgumentException("value");
		}

		return true;
	}

	/**
	 * Token type 475 + i gives the value at table index i; for example, 482 is index 7,
	 * BOTTOM_CENTER.
	 */
	@Override
	public boolean tryParseToken(Token3 token, PageMarginBox[] parameters)
	{

		boolean result = true;

		switch (token.getTokenType())
		{
			case 475:
				parameters[0] = PageMarginBox.TOP_LEFT_CORNER;
				break;
			case 476:
				parameters[0] = PageMarginBox.TOP_LEFT;
				break;
			case 477:
				parameters[0] = PageMarginBox.TOP_CENTER;
				break;
			case 478:
				parameters[0] = PageMarginBox.TOP_RIGHT;
				break;
			case 479:
				parameters[0] = PageMarginBox.TOP_RIGHT_CORNER;
				break;
			case 480:
				parameters[0] = PageMarginBox.BOTTOM_LEFT_CORNER;
				break;
			case 481:
				parameters[0] = PageMarginBox.BOTTOM_LEFT;
				break;
			case 482:
				parameters[0] = PageMarginBox.BOTTOM_CENTER;
				break;
			case 483:
				parameters[0] = PageMarginBox.BOTTOM_RIGHT;
				break;
			case 484:
				parameters[0] = PageMarginBox.BOTTOM_RIGHT_CORNER;
				break;
			case 485:
				parameters[0] = PageMarginBox.LEFT_TOP;
				break;
			case 486:
				parameters[0] = PageMarginBox.LEFT_MIDDLE;
				break;
			case 487:
				parameters[0] = PageMarginBox.LEFT_BOTTOM;
				break;
			case 488:
				parameters[0] = PageMarginBox.RIGHT_TOP;
				break;
			case 489:
				parameters[0] = PageMarginBox.RIGHT_MIDDLE;
				break;
			case 490:
				parameters[0] = PageMarginBox.RIGHT_BOTTOM;
				break;
			// Unknown tokens still overwrite the slot with TOP_LEFT_CORNER, so callers must check
			// the result before using it.
			default:
				parameters[0] = PageMarginBox.TOP_LEFT_CORNER;
				result = false;
				break;
		}

		return result;
	}

}
