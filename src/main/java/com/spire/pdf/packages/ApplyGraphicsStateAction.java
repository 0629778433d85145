package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRegion on the delegate canvas while the lock is held.
public class ApplyGraphicsStateAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final ClipShape clip;

    public ApplyGraphicsStateAction(LockedPdfGraphics context, Brush2 brush, ClipShape clip) {
        this.context = context;
        this.brush = brush;
        this.clip = clip;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillRegion(brush, clip);
    }
}
