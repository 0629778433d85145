/*
 * Paints an Image by building one ImagePainter on first use and installing it as the processor
 * context's paint on every call.
 */
package com.spire.pdf.packages;

public final class CachedPaintHandler extends ContentOperator {
    public static int instanceCount;
    public Image document;
    public RenderSettings3 cachedPainter;
    
	static {
		instanceCount = 0;
	}
	public CachedPaintHandler(final Image document) {
		this.document = document;
	}
	@Override
	public synchronized void paint(final PdfContentProcessor processor) {
		// The painter is built once, from the first call's text position and unitScale, with sizes
		// rounded to nearest (width 101 at scale 1.5 gives 152); later calls reuse it unchanged.
		if (this.cachedPainter == null) {
			this.cachedPainter = new ImagePainter(this.document, new IntRect(processor.state.textPositionX, processor.state.textPositionY,
					(int) (this.document.getWidth() * processor.unitScale + 0.5), (int) (this.document.getHeight() * processor.unitScale + 0.5)));
		}
		processor.getContext().setPaint(this.cachedPainter);
	}
}
