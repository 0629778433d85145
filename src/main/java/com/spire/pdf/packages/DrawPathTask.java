package com.spire.pdf.packages;

public class DrawPathTask
	implements Action
{
	public final LockedPdfGraphics canvas;
	public final StrokeStyle pen;
	public final Point4[] points;

	public DrawPathTask(LockedPdfGraphics canvas, StrokeStyle pen, Point4[] points)
	{
		this.canvas = canvas;
		this.pen = pen;
		this.points = points;
	}


	@Override
	public void run()
	{
		final BitmapGraphics delegate = LockedPdfGraphics.getDelegate(canvas);
		delegate.drawTextCluster(pen, points);
	}
}
