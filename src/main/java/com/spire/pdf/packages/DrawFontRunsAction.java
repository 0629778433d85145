package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawFontRunsAction extends DeferredRenderAction {
    public DrawFontRunsAction(LockedPdfGraphics context, Brush2 brush, IntPoint3[] intPoints) {
        super(context, brush, intPoints);
    }
}
