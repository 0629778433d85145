/*
 * A list-kind segment container whose content comes from validating its tokens with
 * SequenceValidator and wrapping the parser's first result in an IntOrObjectValue.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ElementList5 extends SegmentContainer<IntOrObjectValue> {
	private ElementList5() { }
	
	public ElementList5(IntOrObjectValue value) {
		super(ListKind.LIST, value);
	}
	
	public ElementList5(Token3 source, IGenericList<Token3> items) {
		super(ListKind.LIST, source, items);
	}
	
	public ElementList5(Token3 source, Token3[] items) {
		super(ListKind.LIST, source, items);
	}
	
	public static ElementList5 createDefault() {
		return new ElementList5(IntOrObjectValue.createDefault());
	}

	@Override
	public IntOrObjectValue buildContent(IGenericList<Token3> items) {
		// validate runs before getFirst, so the content is only read after the validator has
		// checked the token sequence.
		SequenceValidator parser = new SequenceValidator(getSource(), items);
		parser.validate();
		return new IntOrObjectValue(parser.getFirst());
	}

	@Override
	public SegmentContainer<IntOrObjectValue> createEmpty() {
		return new ElementList5();
	}
}
