package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextRuns2Action extends DeferredAction16 {
    public DrawTextRuns2Action(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints) {
        super(context, image, intPoints);
    }
}
