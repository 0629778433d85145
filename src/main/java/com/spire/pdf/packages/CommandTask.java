/*
 * Captures a drawImage call at two integer offsets as an Action; run() resolves the delegate of
 * the stored LockedPdfGraphics when it runs and issues the call.
 */
package com.spire.pdf.packages;

public class CommandTask implements Action {
	public final LockedPdfGraphics context;
	public final Image2 target;
	public final int offsetA;
	public final int offsetB;

	public CommandTask(LockedPdfGraphics context, Image2 target, int offsetA, int offsetB) {
		this.context = context;
		this.target = target;
		this.offsetA = offsetA;
		this.offsetB = offsetB;
	}

	@Override
	public void run() {
		LockedPdfGraphics.getDelegate(this.context).drawImage(this.target, this.offsetA, this.offsetB);
	}
}
