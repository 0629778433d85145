/*
 * Stores a pen and four integers so that a line can be drawn later. execute passes them, in
 * constructor order, to drawLine on the delegate that LockedPdfGraphics.getDelegate returns for
 * the target.
 */
package com.spire.pdf.packages;

public class DeferredDrawCommand implements Action{
	public final LockedPdfGraphics target;
	public final StrokePen source;
	public final int offsetX;
	public final int offsetY;
	public final int extentX;
	public final int extentY;

	public DeferredDrawCommand(LockedPdfGraphics context, StrokePen pen, int x, int y, int w,
			int h) {
		this.target = context;
		this.source = pen;
		this.offsetX = x;
		this.offsetY = y;
		this.extentX = w;
		this.extentY = h;
	}

	@Override
	public void execute() {
		LockedPdfGraphics.getDelegate(this.target).drawLine(this.source, this.offsetX, this.offsetY,
				this.extentX, this.extentY);
	}
}
