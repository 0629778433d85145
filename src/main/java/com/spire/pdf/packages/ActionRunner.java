/*
 * Captures a brush and a path so that a later run fills that path on the owner's delegate, which
 * is looked up only when run executes.
 */
package com.spire.pdf.packages;

public class ActionRunner implements Action {
	public final LockedPdfGraphics owner;
	public final Brush2 request;
	public final PdfPath2 callback;

	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(owner).fillPath(request, callback);
	}

	public ActionRunner(LockedPdfGraphics owner, Brush2 request, PdfPath2 callback) {
		this.owner = owner;
		this.request = request;
		this.callback = callback;
	}
}
