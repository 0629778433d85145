/*
 * Parses tokens into a range. A single token of type 70 means none and a single token of type 227
 * means all. Otherwise tokens are read in pairs, a CharacterSet integer followed by a length, and
 * each pair becomes a RangeItem.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;
import com.spire.ms.System.Collections.Generic.List;

public class RangeSpec extends Content {
	private boolean noneFlag;
	private boolean allFlag;
	private IGenericList<RangeItem> items;

	private RangeSpec() {
		// Starts from an empty token; create marks the result as none.
		super(Token3.empty());
	}

	public RangeSpec(IGenericList<Token3> tokens) {
		// The first token becomes the content token, so the list must contain at least one token.
		super(tokens.get_Item(0));
		if (tokens.size() == 1) {
			if (tokens.get_Item(0).getType() == 70) {
				noneFlag = true;
				return;
			} else if (tokens.get_Item(0).getType() == 227) {
				allFlag = true;
				return;
			} else {
				try {
					throw new ColorTokenException(tokens.get_Item(0));
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}

			}
		}

		// For none and all, items stays null, so getItems returns null in those cases.
		items = new List<RangeItem>();
		BaseConverter<Integer> matcher = ServiceLocator.getHandler(TypeUtil.resolve(CharacterSet.class));

		// tokens come in pairs: a character set followed by a length
		for (int i = 0; i < tokens.size(); i += 2) {
			Token3 t = tokens.get_Item(i);
			// Holds 0 until tryParseToken writes the parsed value.
			Integer[] matched = new Integer[] { 0 };
			if (!matcher.tryParseToken(t, matched)) {
				try {
					throw new ColorTokenException(t);
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}

			}

			int integer = matched[0];
			if (i + 1 == tokens.size()) {
				try {
					throw new ColorTokenException(t);
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}
			}

			// The length token follows its set token. Its size is truncated to int, so 12.7
			// becomes 12.
			Token3 lengthToken = tokens.get_Item(i + 1);
			SizedFont[] lengthValue = new SizedFont[] { null };
			if (!new LengthParser(true).tryParse(lengthToken, lengthValue)) {
				try {
					throw new ColorTokenException(t);
				} catch (ColorTokenException e) {
					e.printStackTrace();
				}
			}

			SizedFont length = lengthValue[0];
			items.addItem(new RangeItem(integer, (int) length.getSize()));
		}

	}

	public static RangeSpec create() {
		RangeSpec range = new RangeSpec();
		range.noneFlag = true;
		return range;
	}

	public boolean isAll() {
		return allFlag;
	}

	@Override
	public String describe() {
		// None is checked before all. Items are joined with one space between them and no trailing
		// space.
		if (this.isNone()) {
			return "none";
		} else if (this.isAll()) {
			return "all";
		} else {
			StringBuilder sb = new StringBuilder();

			for (int i = 0; i < this.getItems().size(); ++i) {
				StrBuilder.appendObjectTo(sb, this.getItems().get_Item(i));
				if (i != this.getItems().size() - 1) {
					StrBuilder.appendIfNotNull(sb, " ");
				}
			}

			return sb.toString();
		}
	}

	public IGenericList<RangeItem> getItems() {
		return items;
	}

	public boolean isNone() {
		return noneFlag;
	}
}
