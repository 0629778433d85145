package com.spire.pdf.packages;

/**
 * Adapter that wraps a {@link DocumentCore} as a {@link RendererBase}
 * and forwards width changes to it.
 */
public class PainterAdapter extends RendererBase
{
	public final DocumentCore painter;

	public PainterAdapter(DocumentCore painter)
	{
		super(painter, null);
		this.painter = painter;
	}

	@Override
	public void setWidth(BaseWriter writer, float width)
	{
		DocumentCore.setLineWidth(painter, width);
	}
}
