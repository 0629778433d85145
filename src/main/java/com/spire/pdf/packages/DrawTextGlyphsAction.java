package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLines on the delegate canvas while the lock is held.
public class DrawTextGlyphsAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3[] intPoints;

    public DrawTextGlyphsAction(LockedPdfGraphics context, StrokePen pen, IntPoint3[] intPoints) {
        this.context = context;
        this.pen = pen;
        this.intPoints = intPoints;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawLines(pen, intPoints);
    }
}
