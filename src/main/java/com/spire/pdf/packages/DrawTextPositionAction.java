package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPie on the delegate canvas while the lock is held.
public class DrawTextPositionAction extends DeferredPaint {
    public DrawTextPositionAction(LockedPdfGraphics context, Brush2 brush, Rectangle3 rect, float first, float second) {
        super(context, brush, rect, first, second);
    }
}
