/*
 * A ListBase of ShapeKind whose public constructors all pass ListKind.TAGGED_ITEMS, taking either
 * one ShapeKind or a first token plus the rest. create starts from ShapeKind.None, and createEmpty
 * uses the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TaggedItemList extends ListBase<ShapeKind>{
	private TaggedItemList() {
	}

	public TaggedItemList(ShapeKind id) {
		super(ListKind.TAGGED_ITEMS, id);
	}

	public TaggedItemList(Token3 first, IGenericList<Token3> rest) {
		super(ListKind.TAGGED_ITEMS, first, rest);
	}

	public TaggedItemList(Token3 first, Token3[] rest) {
		super(ListKind.TAGGED_ITEMS, first, rest);
	}
	public static TaggedItemList create() {
		return new TaggedItemList(ShapeKind.None);
	}
	@Override
	public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
		return new TaggedItemList();
	}
}
