package com.spire.pdf.packages;

// Runs LockedPdfGraphics.flush on the delegate canvas while the lock is held.
public class LockedFlushAction extends CloseAction {
    public LockedFlushAction(LockedPdfGraphics context) {
        super(context);
    }
}
