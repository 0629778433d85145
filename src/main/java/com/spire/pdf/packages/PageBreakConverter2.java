/*
 * Maps page-break keywords and token type codes to ListItem values and formats ListItem values
 * back to keywords, all three methods covering the same nine values.
 */
package com.spire.pdf.packages;

/**
 * Converts between page-break keywords and {@link ListItem} values.
 */
public class PageBreakConverter2 extends BaseConverter<ListItem> {

	/**
	 * Order matters because tryParse maps each keyword's index to a value by position, so "avoid"
	 * at index 2 gives AVOID.
	 */
	private final static KeywordTable KEYWORDS = new KeywordTable("auto", "always", "avoid", "left", "right", "page", "column", "avoid-page", "avoid-column");
	
	@Override
	public boolean tryParse(String input,ListItem[] value) {
		// Matching ignores case. An unknown keyword throws IllegalArgumentException instead of
		// returning false, so this method returns true whenever it returns.
		switch(KEYWORDS.indexOf(input.toLowerCase()))
		{
		case 0:
			value[0] = ListItem.AUTO;
			break;
		case 1:
			value[0] = ListItem.ALWAYS;
			break;
		case 2:
			value[0] = ListItem.AVOID;
			break;
		case 3:
			value[0] = ListItem.LEFT;
			break;
		case 4:
			value[0] = ListItem.RIGHT;
			break;
		case 5:
			value[0] = ListItem.Page;
			break;
		case 6:
			value[0] = ListItem.COLUMN;
			break;
		case 7:
			value[0] = ListItem.AVOID_PAGE;
			break;
		case 8:
			value[0] = ListItem.AVOID_COLUMN;
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return true;
	}

	@Override
	public String format(ListItem pageBreak) {
		String value = "";
		switch (pageBreak)
		{
		case AUTO:
			value = "auto";
			break;
		case ALWAYS:
			value = "always";
			break;
		case AVOID:
			value = "avoid";
			break;
		case LEFT:
			value = "left";
			break;
		case RIGHT:
			value = "right";
			break;
		case Page:
			value = "page";
			break;
		case COLUMN:
			value = "column";
			break;
		case AVOID_PAGE:
			value = "avoid-page";
			break;
		case AVOID_COLUMN:
			value = "avoid-column";
			break;
		default:
			throw new IllegalArgumentException("value");
		}
		return value;
	}
	
	@Override
	public boolean tryParseToken(Token3 t,ListItem[] tmp) {
		switch (t.getTypeCode()) {
		case 71:
			tmp[0]=ListItem.LEFT;
			break;
		case 73:
			tmp[0]=ListItem.RIGHT;
			break;
		case 97:
			tmp[0]=ListItem.AUTO;
			break;
		case 180:
			tmp[0]=ListItem.AVOID;
			break;
		case 206:
			tmp[0]=ListItem.ALWAYS;
			break;
		case 406:
			tmp[0]=ListItem.COLUMN;
			break;
		case 531:
			tmp[0]=ListItem.Page;
			break;
		case 532:
			tmp[0]=ListItem.AVOID_PAGE;
			break;
		case 533:
			tmp[0]=ListItem.AVOID_COLUMN;
			break;
		// Unlike tryParse, an unknown token code still sets AUTO but reports failure by returning
		// false.
		default:
			tmp[0]=ListItem.AUTO;
			return false;
		}
		return true;
	}
}
