/*
 * A ListBase of ElementValue tagged ListKind.Anchor. create starts from ElementValue.DEFAULT, and
 * createEmpty returns a blank instance through the private constructor.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ElementListType extends ListBase<ElementValue> {
	private ElementListType() {
	}

	public ElementListType(ElementValue tl) {
		super(ListKind.Anchor, tl);
	}

	public ElementListType(Token3 t, IGenericList<Token3> tokens) {
		super(ListKind.Anchor, t, tokens);
	}

	public static ElementListType create() {
		return new ElementListType(ElementValue.DEFAULT);
	}

	@Override
	public SegmentContainer createEmpty() {
		return new ElementListType();
	}
}
