package com.spire.pdf.packages;

// Runs LockedPdfGraphics.dispose on the delegate canvas while the lock is held.
public class DisposeAction implements Action {
    public final LockedPdfGraphics context;

    public DisposeAction(LockedPdfGraphics context) {
        this.context = context;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).dispose();
    }
}
