/*
 * Holds a graphics context, a pen and points so a line drawing can run later; run passes them to
 * the context delegate's drawLines.
 */
package com.spire.pdf.packages;

public class DeferredBlockTask implements Action {
	
	public final LockedPdfGraphics context;
    public final StrokePen entries;
    public final Point4[] parts;

	 public DeferredBlockTask(LockedPdfGraphics context, StrokePen entries, Point4[] iModifyItemLoopInput)
     {
         this.context = context;
         this.entries = entries;
         this.parts = iModifyItemLoopInput;
     }

	@Override
	public void run() {
		 LockedPdfGraphics.getDelegate(this.context).drawLines(entries, parts);
	}

}
