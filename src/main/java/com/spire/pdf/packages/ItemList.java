/*
 * A list container of ListItem values tagged with the ITEMS kind. It is built from one item, from
 * the default item, or from a separator and a token list.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ItemList extends ListBase<ListItem> {
	private ItemList() {
		super();
	}

	public ItemList(ListItem item) {
		super(ListKind.ITEMS, item);
	}

	public ItemList(Token3 separator, IGenericList<Token3> legacy) {
		super(ListKind.ITEMS, separator, legacy);
	}

	public static ItemList createDefault() {
		return new ItemList(ListItem.DEFAULT);
	}

	@Override
	public com.spire.pdf.packages.SegmentContainer<ItemWrapper<ListItem>> createEmpty() {
		return new ItemList();
	}
}
