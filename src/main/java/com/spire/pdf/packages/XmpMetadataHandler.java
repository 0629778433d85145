/*
 * Ties an XmpMetadata instance to an observable binding. Each apply passes the value and context,
 * together with that metadata, to XmpMetadata.flushStreamLength.
 */
package com.spire.pdf.packages;

import com.spire.pdf.xmp.XmpMetadata;

public class XmpMetadataHandler extends ObservableBinding
{
	public final XmpMetadata metadata;

	public XmpMetadataHandler(XmpMetadata metadata)
	{
		this.metadata = metadata;
	}

	@Override
	public void apply(Object value, PdfObjectHolder context)
	{
		XmpMetadata.flushStreamLength(metadata, value, context);
	}
}
