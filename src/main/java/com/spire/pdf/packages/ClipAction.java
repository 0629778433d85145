/*
 * When executed, clears the delegate of the owning LockedPdfGraphics with the stored PdfColor.
 */
package com.spire.pdf.packages;

public class ClipAction implements Action {
    public final LockedPdfGraphics owner;

    public final PdfColor task;

    public ClipAction(LockedPdfGraphics owner, PdfColor task) {
        this.owner = owner;
        this.task = task;
    }

    @Override
    public void execute() {
        LockedPdfGraphics.getDelegate(owner).clear(task);
    }

}
