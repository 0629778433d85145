package com.spire.pdf.packages;

// Runs LockedPdfGraphics.dispose on the delegate canvas while the lock is held.
public class DisposeAction extends DisposableHolder {
    public DisposeAction(LockedPdfGraphics context) {
        super(context);
    }
}
