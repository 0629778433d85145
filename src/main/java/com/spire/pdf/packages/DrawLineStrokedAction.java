package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRectangle on the delegate canvas while the lock is held.
public class DrawLineStrokedAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final Rectangle3 rect;

    public DrawLineStrokedAction(LockedPdfGraphics context, Brush2 brush, Rectangle3 rect) {
        this.context = context;
        this.brush = brush;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillRectangle(brush, rect);
    }
}
