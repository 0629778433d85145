/*
 * Polyline record whose process passes its entries to addPolyline before the ArrayRecord2
 * processing runs, and getPosition always returns 805.
 */
package com.spire.pdf.packages;

public final class TypedRecord extends ArrayRecord2
{
	public TypedRecord()
	{
	}

	public TypedRecord(Point7[] entries)
	{
		super(entries);
	}

	@Override
	public int getPosition()
	{
		return 805;
	}

	@Override
	public void process(PdfContentProcessor processor, ContentContext context, int kind) throws PdfException9
	{
		processor.addPolyline(this.entries);
		super.process(processor, context, kind);
	}
}
