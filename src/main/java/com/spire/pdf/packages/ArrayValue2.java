/*
 * Stores a polyline's points in items and a rectangle in the base header; visiting passes the
 * points to the processor before the base visit runs.
 */
package com.spire.pdf.packages;

public final class ArrayValue2 extends IndexedRecordBlock
{
	public ArrayValue2()
	{

	}

	public ArrayValue2(Point7[] frame, IntRect rc)
	{
		items = frame;
		super.header = rc;
	}

	@Override
	public int available()
	{
		return 86;
	}

	@Override
	public void visit(PdfContentProcessor pr, ContentContext rs, int size) throws PdfException9
	{
		pr.addSinglePolyline(items);

		super.visit(pr, rs, size);
	}

}
