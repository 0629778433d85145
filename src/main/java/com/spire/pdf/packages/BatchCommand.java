/*
 * Captures a drawImage call with span, rectangle, count and pattern arguments so it can run later
 * as an Action; run() looks up the delegate for the stored LockedPdfGraphics and replays the call
 * with the values fixed at construction.
 */
package com.spire.pdf.packages;

public class BatchCommand implements Action {
	public final LockedPdfGraphics context;
	public final Image2 target;
	public final IntPoint3[] spans;
	public final Rectangle3 mode;
	public final int count;
	public final PatternRef options;
	public final DeferredOperation extra;

	public BatchCommand(LockedPdfGraphics context, Image2 target, IntPoint3[] spans, Rectangle3 mode, int count,
			PatternRef options, DeferredOperation extra) {
		this.context = context;
		this.target = target;
		this.spans = spans;
		this.mode = mode;
		this.count = count;
		this.options = options;
		this.extra = extra;
	}

	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(this.context)
				.drawImage(this.target, this.spans, this.mode, this.count, this.options, this.extra);
	}
}
