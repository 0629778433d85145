/*
 * An IntFieldSerializer that reports 17 from available and, when visited, sets the parser's unit
 * type to the inherited value before running the base visit.
 */
package com.spire.pdf.packages;

public final class FieldTypeWriter extends IntFieldSerializer {

	@Override
	public int available() {
		return 17;
	}
	
	@Override
	public void visit(PdfContentProcessor parser, ContentContext ctx, int op) throws PdfException9 {
		parser.setUnitType(value);
		super.visit(parser, ctx, op);
	}
}
