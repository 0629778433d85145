package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRegion on the delegate canvas while the lock is held.
public class ApplyGraphicsStateAction extends DeferredAction3 {
    public ApplyGraphicsStateAction(LockedPdfGraphics context, Brush2 brush, ClipShape clip) {
        super(context, brush, clip);
    }
}
