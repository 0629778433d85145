/*
 * Defers an ellipse draw: it keeps a graphics owner, a pen and a rectangle, and execute draws the
 * ellipse with that pen and rectangle through the owner's delegate.
 */
package com.spire.pdf.packages;

public class ActionBinding2 implements Action {
    public final LockedPdfGraphics owner;
    public final StrokePen key;
    public final Rectangle3 handler;

    public ActionBinding2(LockedPdfGraphics owner, StrokePen key,
            Rectangle3 handler) {
        this.owner = owner;
        this.key = key;
        this.handler = handler;
    }


    @Override
    public void execute() {
        LockedPdfGraphics.getDelegate(this.owner).drawEllipse(this.key, this.handler);
    }
}
