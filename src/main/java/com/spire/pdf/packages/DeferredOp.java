/*
 * Holds a stroke and a path so that run can later draw that path on the delegate obtained from the
 * stored graphics context.
 */
package com.spire.pdf.packages;

public class DeferredOp implements Action {  
	public final StrokePen stroke;
	public final PdfPath2 path;
	public final LockedPdfGraphics context;
	
	public DeferredOp (LockedPdfGraphics context, StrokePen stroke, PdfPath2 path) {
		this.context = context;
		this.stroke = stroke;
		this.path = path;
	}
	
	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(context).drawPath(this.stroke, this.path);
	}
}
