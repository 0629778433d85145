/*
 * Supplies the length of the font table directory's length source, or 0 if it has none, and
 * reports whether the cmap has subtables for 3 and 0.
 */
package com.spire.pdf.packages;

public class StreamLengthSource implements LengthProvider
{
	private PdfFontImpl source;

	public StreamLengthSource(PdfFontImpl var1)
	{
		source = var1;
	}

	@Override
	public long getLength()
	{
		return source.getTableDirectory().getLengthSource() == null ? 0 : source.getTableDirectory().getLengthSource().getLength();
	}

	public boolean hasData()
	{
		return source.getTableDirectory().getCmap().getSubtables(3, 0).length > 0;
	}
}
