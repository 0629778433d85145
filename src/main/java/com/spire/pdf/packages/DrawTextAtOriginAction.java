package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawEllipse on the delegate canvas while the lock is held.
public class DrawTextAtOriginAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Rectangle3 rect;

    public DrawTextAtOriginAction(LockedPdfGraphics context, StrokePen pen, Rectangle3 rect) {
        this.context = context;
        this.pen = pen;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawEllipse(pen, rect);
    }
}
