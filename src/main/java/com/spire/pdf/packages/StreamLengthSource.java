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
		return source.getDocument2().getLengthSource() == null ? 0 : source.getDocument2().getLengthSource().getLength();
	}

	public boolean hasData()
	{
		return source.getDocument2().getCmap().getSubtables(3, 0).length > 0;
	}
}
