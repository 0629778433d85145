/*
 * Captures the arguments of one image draw so it can run later. run passes the stored image,
 * points, bounds, line index and pattern to drawImage on the delegate that
 * LockedPdfGraphics.getDelegate returns for the stored context.
 */
package com.spire.pdf.packages;

public class DeferredCall8 implements Action {
	public final LockedPdfGraphics context;
	public final Point4[] points;
	public final Image2 image;
	public final PdfRectangle2 bounds;
	public final int lineIndex;
	public final PatternRef pattern;
	
	public DeferredCall8(LockedPdfGraphics context, Image2 image, Point4[] points, 
			PdfRectangle2 bounds, int lineIndex, PatternRef pattern) {
		this.context = context;
		this.image = image;
		this.points = points;
		this.bounds = bounds;
		this.lineIndex = lineIndex;
		this.pattern = pattern;
	}
		
	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(this.context).drawImage (this.image, 
				this.points, this.bounds, this.lineIndex, this.pattern);
	}
}
