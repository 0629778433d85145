/*
 * Captures a fillPie call so that it can run later as an Action.
 */
package com.spire.pdf.packages;

public class DeferredPaint implements Action {
	public final LockedPdfGraphics surface;
	public final Brush2 paint;
	public final Rectangle3 clip;
	public final float offsetX;
	public final float offsetY;

	public DeferredPaint(LockedPdfGraphics surface, Brush2 paint, Rectangle3 clip, float offsetX, float offsetY) {
		this.surface = surface;
		this.paint = paint;
		this.clip = clip;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void run() {
		// Reads the final fields when run, not when built, and passes them to the delegate that
		// LockedPdfGraphics.getDelegate returns for the surface.
		LockedPdfGraphics.getDelegate(this.surface).fillPie(this.paint, this.clip, this.offsetX, this.offsetY);
	}
}
