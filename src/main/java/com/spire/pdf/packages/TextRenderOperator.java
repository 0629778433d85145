/*
 * Operator with a stored offset: processing first translates the content processor by that offset,
 * then runs the base class step. getPosition reports 527.
 */
package com.spire.pdf.packages;

public final class TextRenderOperator extends OffsetOperatorBase {

	@Override
	public int getPosition() {
		return 527;
	}

	public TextRenderOperator() {

	}

	public TextRenderOperator(int x, int y) {
		super(x, y);
	}

	@Override
	public void process(PdfContentProcessor b, ContentContext vqb, int node) throws PdfException9 {
		b.translateBy(offset.x, offset.y);
		super.process(b, vqb, node);
	}

}
