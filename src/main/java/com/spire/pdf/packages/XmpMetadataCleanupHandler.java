package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

/**
 * Set on the metadata stream's end-of-save event: once the stream is written, the metadata
 * clears the stream's buffer.
 */
public class XmpMetadataCleanupHandler extends ObservableBinding
{
	public final XmpMetadata metadata;

	public XmpMetadataCleanupHandler(XmpMetadata metadata)
	{
		this.metadata = metadata;
	}

	@Override
	public void apply(Object value, PdfObjectHolder context)
	{
		XmpMetadata.flushMetadata(metadata, value, context);
	}
}
