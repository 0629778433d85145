/*
 * Forwards its constructor arguments to PdfCompositeWriter; createRenderer wraps the inherited
 * first field in a new BlockRecord.
 */
package com.spire.pdf.packages;

public class RenderTargetAdapter extends PdfCompositeWriter {
	public RenderTargetAdapter(AnnotationSettings settings, int count, boolean enabled) {
		super(settings, count, enabled);
	}

	public BlockRecord createRenderer() {
		return new BlockRecord(first);
	}

}
