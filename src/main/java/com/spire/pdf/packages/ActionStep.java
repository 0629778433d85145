/*
 * Defers an ellipse fill: the constructor keeps a graphics context, a brush and a rectangle, and
 * perform() fills the ellipse on the context's delegate with that brush.
 */
package com.spire.pdf.packages;

public class ActionStep implements Action
{
	public final LockedPdfGraphics context;
	public final Brush2 request;
	public final Rectangle3 handler;

	public ActionStep(LockedPdfGraphics context, Brush2 request, Rectangle3 handler)
	{
		this.context = context;
		this.request = request;
		this.handler = handler;
	}

	@Override
	public void perform()
	{
		LockedPdfGraphics.getDelegate(this.context).fillEllipse(this.request, this.handler);
	}
}
