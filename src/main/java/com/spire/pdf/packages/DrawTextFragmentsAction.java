package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextFragmentsAction extends DeferredRenderTask2 {
    public DrawTextFragmentsAction(LockedPdfGraphics context, Image2 image, Point4[] points) {
        super(context, image, points);
    }
}
