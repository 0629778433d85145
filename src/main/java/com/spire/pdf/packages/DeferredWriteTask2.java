/*
 * Captures a graphics target, a cursor region and an offset and length, so that a cursor draw can
 * run later as an action. execute passes the stored values to drawCursor on the target's delegate.
 */
package com.spire.pdf.packages;

public class DeferredWriteTask2 implements Action
{
	public final LockedPdfGraphics target;
	public final SpatialCursor region;
	public final int offset;
	public final int length;
	public DeferredWriteTask2(LockedPdfGraphics target, SpatialCursor region,
			int offset, int length)
	{
		this.target = target;
		this.region = region;
		this.offset = offset;
		this.length = length;
	}
	@Override
	public void execute()
	{
		LockedPdfGraphics.getDelegate(target).drawCursor(region, offset, length);
	}
}
