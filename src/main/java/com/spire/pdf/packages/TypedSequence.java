package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

/**
 * A ListBase of TypedSequenceItem values built with the default list kind, from one item or from a
 * token and token list.
 */
public class TypedSequence extends ListBase<TypedSequenceItem> {

	public TypedSequence(TypedSequenceItem item) {
		super(ListKind.DEFAULT_KIND, item);
	}

	public TypedSequence(Token3 token, IGenericList<Token3> tokens) {
		super(ListKind.DEFAULT_KIND, token, tokens);

	}

	private TypedSequence() {
		super();
	}

	public static TypedSequence createDefault() {
		return new TypedSequence(TypedSequenceItem.DEFAULT);
	}

	@Override
	public SegmentContainer<ItemWrapper<TypedSequenceItem>> createEmpty() {
		return new TypedSequence();
	}
}
