/*
 * ListBase of ShapeKind items whose public constructors all tag the list with ListKind.TOP_KIND.
 * empty() builds one from ShapeKind.None. createEmpty returns a fresh instance through the private
 * no-argument constructor, which passes no kind to the superclass.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence3 extends ListBase<ShapeKind> {

	private ShapeSequence3() {
	}
	
	public ShapeSequence3(ShapeKind left) {
		super(ListKind.TOP_KIND, left);
	}
	
	public ShapeSequence3(Token3 operator, IGenericList<Token3> operands) {
		super(ListKind.TOP_KIND, operator, operands);
	}
	
	public ShapeSequence3(Token3 operator, Token3[] operands) {
		super(ListKind.TOP_KIND, operator, operands);
	}

	public static ShapeSequence3 empty() {
		return new ShapeSequence3(ShapeKind.None);
	}
	
	@Override
	public SegmentContainer<ItemWrapper<ShapeKind>> createEmpty() {
		return new ShapeSequence3();
	}

}
