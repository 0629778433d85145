package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPie on the delegate canvas while the lock is held.
public class DrawTextPositionAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Rectangle3 rect;
    public final float first;
    public final float second;

    public DrawTextPositionAction(LockedPdfGraphics context, Brush2 brush, Rectangle3 rect, float first, float second) {
        this.context = context;
        this.brush = brush;
        this.rect = rect;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillPie(brush, rect, first, second);
    }
}
