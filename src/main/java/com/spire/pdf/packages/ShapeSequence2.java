/*
 * A ShapeListBase fixed to ListKind.SHAPE_KIND, built from a container with a list or array of
 * Token3 shapes, or from a TextDecoderA state made by the two factories.
 */
package com.spire.pdf.packages;

import com.spire.ms.System.Collections.Generic.IGenericList;

public class ShapeSequence2 extends ShapeListBase {
	private ShapeSequence2() {
	}

	public ShapeSequence2(Token3 container, IGenericList<Token3> list) {
		super(ListKind.SHAPE_KIND, container, list);
	}

	public ShapeSequence2(Token3 container, Token3[] shapes) {
		super(ListKind.SHAPE_KIND, container, shapes);
	}

	private ShapeSequence2(TextDecoderA state) {
		super(ListKind.SHAPE_KIND, state);
	}

	public static ShapeSequence2 createDefault() {
		return new ShapeSequence2(new TextDecoderA());
	}

	public static ShapeSequence2 create(PdfColor color) {
		return new ShapeSequence2(new TextDecoderA(color));
	}

	@Override
	public SegmentContainer<ContentNode> newInstance() {
		// The new instance comes from the private no-argument constructor, so it gets none of this
		// instance's container, shapes or state.
		return new ShapeSequence2();
	}
}
