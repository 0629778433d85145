/*
 * Captures a drawElement call for later: the context, metafile, points, region, flags and options
 * are stored on construction, and run forwards all of them unchanged to the context's delegate.
 */
package com.spire.pdf.packages;

public class DeferredLayoutTask implements Action {
	
	public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final Point4[] parts;
    public final PdfRectangle2 mode;
    public final int flags;
    public final DeferredOperation2 options;

	public DeferredLayoutTask(LockedPdfGraphics context, EnhancedMetafile request, Point4[] quad, PdfRectangle2 regionRT, int flags,
			DeferredOperation2 options) {
		this.context = context;
		this.request = request;
		this.parts = quad;
		this.mode = regionRT;
		this.flags = flags;
		this.options = options;
	}

	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(this.context).drawElement(this.request, this.parts, this.mode, this.flags, this.options);
	}

}
