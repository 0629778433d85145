package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillClosedCurve on the delegate canvas while the lock is held.
public class DrawFontRunsAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final IntPoint3[] intPoints;

    public DrawFontRunsAction(LockedPdfGraphics context, Brush2 brush, IntPoint3[] intPoints) {
        this.context = context;
        this.brush = brush;
        this.intPoints = intPoints;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillClosedCurve(brush, intPoints);
    }
}
