package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class TypedSequence extends ListBase<Item> {

	public TypedSequence(Item item) {
		super(ListKind.DEFAULT_KIND, item);
	}

	public TypedSequence(Token3 token, IGenericList<Token3> tokens) {
		super(ListKind.DEFAULT_KIND, token, tokens);

	}

	private TypedSequence() {
		super();
	}

	public static TypedSequence createDefault() {
		return new TypedSequence(Item.DEFAULT);
	}

	@Override
	public SegmentContainer<ItemWrapper<Item>> createEmpty() {
		return new TypedSequence();
	}
}
