package com.spire.pdf.packages;

public class DeferredPaint implements Action {
	public final ActionContext2 surface;
	public final Brush2 paint;
	public final Rectangle3 clip;
	public final float offsetX;
	public final float offsetY;

	public DeferredPaint(ActionContext2 surface, Brush2 paint, Rectangle3 clip, float offsetX, float offsetY) {
		this.surface = surface;
		this.paint = paint;
		this.clip = clip;
		this.offsetX = offsetX;
		this.offsetY = offsetY;
	}

	@Override
	public void run() {
		ActionContext2.getDelegate(this.surface).drawTextPosition(this.paint, this.clip, this.offsetX, this.offsetY);
	}
}
