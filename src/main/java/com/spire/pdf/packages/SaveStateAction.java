package com.spire.pdf.packages;

// Runs LockedPdfGraphics.setPageUnit on the delegate canvas while the lock is held.
public class SaveStateAction implements Action {
    public final LockedPdfGraphics context;
    public final int value;

    public SaveStateAction(LockedPdfGraphics context, int value) {
        this.context = context;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).setPageUnit(value);
    }
}
