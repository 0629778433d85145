package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class DrawTextPointAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final Rectangle3 rect;

    public DrawTextPointAction(LockedPdfGraphics context, StrokePen pen, Rectangle3 rect) {
        this.context = context;
        this.pen = pen;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectangle(pen, rect);
    }
}
