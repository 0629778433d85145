/*
 * A typed list of ItemMessages that holds either one value or a token with a token list.
 * createEmpty returns a blank instance through the private no-argument constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeBuilder extends ListBase<ItemMessages> {
	public ShapeBuilder(ItemMessages value) {
		super(ListKind.SINGLE_VALUE, value);
	}

	public ShapeBuilder(Token3 token, IGenericList<Token3> arrayList) {
		super(ListKind.TOKEN_LIST, token, arrayList);
	}

	public ShapeBuilder(Token3 token, Token3[] tokenArray) {
		super(ListKind.TOKEN_LIST, token, tokenArray);
	}

	public static ShapeBuilder createNormal() {
		return new ShapeBuilder(ItemMessages.Normal);
	}

	private ShapeBuilder() {
		super();
	}

	@Override
	public SegmentContainer<ItemWrapper<ItemMessages>> createEmpty() {
		return new ShapeBuilder();
	}
}
