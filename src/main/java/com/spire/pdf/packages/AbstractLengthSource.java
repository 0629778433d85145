package com.spire.pdf.packages;

/**
 * Base of the sources that report a length read from a font adapter's document.
 */
public abstract class AbstractLengthSource implements FontLayout
{
	protected final FontAdapter adapter;

	protected AbstractLengthSource(FontAdapter adapter)
	{
		this.adapter = adapter;
	}

	public abstract long getLength();

	/** The glyphs of the font: as many as the length read. */
	@Override
	public long getGlyphCount()
	{
		return getLength();
	}
}
