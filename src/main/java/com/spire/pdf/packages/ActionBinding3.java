/*
 * Defers one image draw: execute() gets the delegate of the stored graphics target and draws the
 * stored image with the stored matrix.
 */
package com.spire.pdf.packages;

public class ActionBinding3 implements Action {
	public final LockedPdfGraphics target;
	public final Matrix5 listener;
	public final Image2 source;

	public ActionBinding3(LockedPdfGraphics target, Image2 source, Matrix5 listener) {
		this.target = target;
		this.source = source;
		this.listener = listener;
	}

	@Override
	public void execute() {
		LockedPdfGraphics.getDelegate(target).drawImage(source, listener);
	}

}
