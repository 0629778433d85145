package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextRuns2Action implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final IntPoint3[] intPoints;

    public DrawTextRuns2Action(LockedPdfGraphics context, Image2 image, IntPoint3[] intPoints) {
        this.context = context;
        this.image = image;
        this.intPoints = intPoints;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, intPoints);
    }
}
