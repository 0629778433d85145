/*
 * Maps CSS display keywords to DisplayType values and back along three paths. parseDisplay matches
 * text against positions in the keyword table, toDisplayName gives the keyword text for an enum
 * value, and parseDisplayToken maps numeric token codes. The order of KEYWORDS must stay in step
 * with the case numbers in parseDisplay, where position 0 is inline and position 23 is none. Both
 * parse methods return their value through the first slot of a one-element array.
 */
package com.spire.pdf.packages;

/**
 * Converts CSS display values.
 */
public class CssDisplayConverter extends BaseConverter<DisplayType>
{
	/**
	 * Keywords
	 */
	private static final KeywordTable KEYWORDS = new KeywordTable("inline", "block", "list-item", "inline-block", "run-in", "compact",
			"table", "inline-table", "table-row-group", "table-header-group", "table-footer-group", "table-row",
			"table-column-group", "table-column", "table-cell", "table-caption", "ruby", "ruby-base", "ruby-text",
			"ruby-base-group", "ruby-text-group", "grid", "inline-grid", "none");

	/**
	 * Parses a display value from text.
	 */
	@Override
	public boolean parseDisplay(String value, DisplayType[] result)
	{
		// The input is lowered before lookup, so "Table-Cell" finds position 14 and gives
		// TableCell; a null value fails at toLowerCase before any lookup.
		switch (CssDisplayConverter.KEYWORDS.indexOf(value.toLowerCase()))
		{
			case 0:
				result[0] = DisplayType.Inline;
				break;
			case 1:
				result[0] = DisplayType.Block;
				break;
			case 2:
				result[0] = DisplayType.ListItem;
				break;
			case 3:
				result[0] = DisplayType.InlineBlock;
				break;
			case 4:
				result[0] = DisplayType.RunIn;
				break;
			case 5:
				result[0] = DisplayType.Compact;
				break;
			case 6:
				result[0] = DisplayType.Table;
				break;
			case 7:
				result[0] = DisplayType.InlineTable;
				break;
			case 8:
				result[0] = DisplayType.TableRowGroup;
				break;
			case 9:
				result[0] = DisplayType.TableHeaderGroup;
				break;
			case 10:
				result[0] = DisplayType.TableFooterGroup;
				break;
			case 11:
				result[0] = DisplayType.TableRow;
				break;
			case 12:
				result[0] = DisplayType.TableColumnGroup;
				break;
			case 13:
				result[0] = DisplayType.TableColumn;
				break;
			case 14:
				result[0] = DisplayType.TableCell;
				break;
			case 15:
				result[0] = DisplayType.TableCaption;
				break;
			case 16:
				result[0] = DisplayType.Ruby;
				break;
			case 17:
				result[0] = DisplayType.RubyBase;
				break;
			case 18:
				result[0] = DisplayType.RubyText;
				break;
			case 19:
				result[0] = DisplayType.RubyBaseGroup;
				break;
			case 20:
				result[0] = DisplayType.RubyTextGroup;
				break;
			case 21:
				result[0] = DisplayType.Grid;
				break;
			case 22:
				result[0] = DisplayType.InlineGrid;
				break;
			case 23:
				result[0] = DisplayType.None;
				break;
			// Any position outside 0 to 23, such as an unknown word, throws instead of returning
			// false, so every path that returns gives true.
			default:
				throw new IllegalArgumentException(StringDecoder10.decode(""));
		}
		return true;
	}

	/**
	 * Converts to its display name.
	 */
	@Override
	public String toDisplayName(DisplayType value)
	{
		String text;
		// A null value throws NullPointerException at this switch, before the default case is
		// reached.
		switch (value)
		{
		case Inline:
			text = "inline";
			break;
		case Block:
			text = "block";
			break;
		case ListItem:
			text = "list-item";
			break;
		case InlineBlock:
			text = "inline-block";
			break;
		case RunIn:
			text = "run-in";
			break;
		case Compact:
			text = "compact";
			break;
		case Table:
			text = "table";
			break;
		case InlineTable:
			text = "inline-table";
			break;
		case TableRowGroup:
			text = "table-row-group";
			break;
		case TableHeaderGroup:
			text = "table-header-group";
			break;
		case TableFooterGroup:
			text = "table-footer-group";
			break;
		case TableRow:
			text = "table-row";
			break;
		case TableColumnGroup:
			text = "table-column-group";
			break;
		case TableColumn:
			text = "table-column";
			break;
		case TableCell:
			text = "table-cell";
			break;
		case TableCaption:
			text = "table-caption";
			break;
		case Ruby:
			text = "ruby";
			break;
		case RubyBase:
			text = "ruby-base";
			break;
		case RubyText:
			text = "ruby-text";
			break;
		case RubyBaseGroup:
			text = "ruby-base-group";
			break;
		case RubyTextGroup:
			text = "ruby-text-group";
			break;
		case Grid:
			text = "grid";
			break;
		case InlineGrid:
			text = "inline-grid";
			break;
		case None:
			text = "none";
			break;
		// Reached only for a constant not listed above; each text here equals its KEYWORDS entry,
		// so parsing it with parseDisplay returns the same value.
		default:
			throw new IllegalArgumentException("value");
		}
		return text;
	}

	/**
	 * Parses a CSS display token into a {@link DisplayType} value.
	 */
	@Override
	public boolean parseDisplayToken(Token3 token, DisplayType[] result)
	{
		// An unknown code does not throw here: it stores Inline as a fallback and returns false,
		// so callers must check the flag before trusting result[0].
		boolean flag = true;
		// Codes 127 to 140 follow the keyword order from inline to table-caption, skipping run-in
		// and compact. None, run-in, the ruby forms, compact and the grid forms use separate
		// codes.
		switch (token.code())
		{
		case 70:
			result[0] = DisplayType.None;
			break;
		case 127:
			result[0] = DisplayType.Inline;
			break;
		case 128:
			result[0] = DisplayType.Block;
			break;
		case 129:
			result[0] = DisplayType.ListItem;
			break;
		case 130:
			result[0] = DisplayType.InlineBlock;
			break;
		case 131:
			result[0] = DisplayType.Table;
			break;
		case 132:
			result[0] = DisplayType.InlineTable;
			break;
		case 133:
			result[0] = DisplayType.TableRowGroup;
			break;
		case 134:
			result[0] = DisplayType.TableHeaderGroup;
			break;
		case 135:
			result[0] = DisplayType.TableFooterGroup;
			break;
		case 136:
			result[0] = DisplayType.TableRow;
			break;
		case 137:
			result[0] = DisplayType.TableColumnGroup;
			break;
		case 138:
			result[0] = DisplayType.TableColumn;
			break;
		case 139:
			result[0] = DisplayType.TableCell;
			break;
		case 140:
			result[0] = DisplayType.TableCaption;
			break;
		case 269:
			result[0] = DisplayType.RunIn;
			break;
		case 334:
			result[0] = DisplayType.Ruby;
			break;
		case 335:
			result[0] = DisplayType.RubyBase;
			break;
		case 336:
			result[0] = DisplayType.RubyText;
			break;
		case 337:
			result[0] = DisplayType.RubyBaseGroup;
			break;
		case 338:
			result[0] = DisplayType.RubyTextGroup;
			break;
		case 339:
			result[0] = DisplayType.Compact;
			break;
		case 534:
			result[0] = DisplayType.Grid;
			break;
		case 535:
			result[0] = DisplayType.InlineGrid;
			break;
		default:
			result[0] = DisplayType.Inline;
			flag = false;
			break;
		}
		return flag;
	}
}
