package com.spire.pdf.packages;

// Runs LockedPdfGraphics.flush on the delegate canvas while the lock is held.
public class LockedFlushAction implements Action {
    public final LockedPdfGraphics context;

    public LockedFlushAction(LockedPdfGraphics context) {
        this.context = context;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).flush();
    }
}
