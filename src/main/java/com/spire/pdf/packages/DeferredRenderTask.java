/*
 * Captures the arguments of one drawing call so that it can run later as an Action. run looks up
 * the delegate of the target graphics and passes it the metafile, point, rectangle, index and
 * callback unchanged through drawElement.
 */
package com.spire.pdf.packages;

public class DeferredRenderTask implements Action
{
	public final LockedPdfGraphics target;
	public final EnhancedMetafile request;
	public final Point4 context;
	public final PdfRectangle2 options;
	public final int index;
	public final DeferredOperation2 callback;

	public DeferredRenderTask(LockedPdfGraphics target, EnhancedMetafile request, Point4 context,
	                          PdfRectangle2 options, int index, DeferredOperation2 callback)
	{
		this.target = target;
		this.request = request;
		this.context = context;
		this.options = options;
		this.index = index;
		this.callback = callback;
	}

	@Override
	public void run()
	{
		LockedPdfGraphics.getDelegate(target).drawElement(request, context, options, this.index, this.callback);

	}
}
