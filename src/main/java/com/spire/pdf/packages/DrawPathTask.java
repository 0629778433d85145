/*
 * Deferred drawing step that holds a canvas, a pen and points; run draws a curve through the
 * points on the canvas's delegate graphics.
 */
package com.spire.pdf.packages;

public class DrawPathTask
	implements Action
{
	public final LockedPdfGraphics canvas;
	public final StrokePen pen;
	public final Point4[] points;

	public DrawPathTask(LockedPdfGraphics canvas, StrokePen pen, Point4[] points)
	{
		this.canvas = canvas;
		this.pen = pen;
		this.points = points;
	}


	@Override
	public void run()
	{
		final BitmapGraphics delegate = LockedPdfGraphics.getDelegate(canvas);
		delegate.drawCurve(pen, points);
	}
}
