package com.spire.pdf.packages;

public class DeferredWriteTask2 implements Action
{
	public final ActionContext2 target;
	public final SpatialCursor region;
	public final int offset;
	public final int length;
	public DeferredWriteTask2(ActionContext2 target, SpatialCursor region,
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
		ActionContext2.getDelegate(target).drawBitmapAt(region, offset, length);
	}
}
