/*
 * Deferred drawing step: run passes the stored pen and points to drawPolygon on the delegate
 * obtained for the stored graphics context.
 */
package com.spire.pdf.packages;

public class BatchUpdate implements Action {
	public final LockedPdfGraphics context;
	public final StrokePen key;
	public final Point4[] items;

	public BatchUpdate(LockedPdfGraphics context, StrokePen key,
			Point4[] items) {
		this.context = context;
		this.key = key;
		this.items = items;
	}

	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(context).drawPolygon(key, items);
	}
}
