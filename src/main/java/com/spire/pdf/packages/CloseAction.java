/*
 * An Action whose release flushes the delegate that LockedPdfGraphics holds for the owning
 * graphics object.
 */
package com.spire.pdf.packages;

public class CloseAction implements Action {
    public final LockedPdfGraphics owner;

    public CloseAction(LockedPdfGraphics owner) {
        this.owner = owner;
    }

    @Override
    public void release() {
        LockedPdfGraphics.getDelegate(owner).flush();
    }
}
