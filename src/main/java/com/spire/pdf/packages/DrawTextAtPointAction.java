package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawArc on the delegate canvas while the lock is held.
public class DrawTextAtPointAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Rectangle3 rect;
    public final float first;
    public final float second;

    public DrawTextAtPointAction(LockedPdfGraphics context, StrokePen pen, Rectangle3 rect, float first, float second) {
        this.context = context;
        this.pen = pen;
        this.rect = rect;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawArc(pen, rect, first, second);
    }
}
