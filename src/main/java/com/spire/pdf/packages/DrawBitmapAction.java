package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawCursor on the delegate canvas while the lock is held.
public class DrawBitmapAction implements Action {
    public final LockedPdfGraphics context;
    public final SpatialCursor cursor;
    public final Rectangle3 rect;

    public DrawBitmapAction(LockedPdfGraphics context, SpatialCursor cursor, Rectangle3 rect) {
        this.context = context;
        this.cursor = cursor;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCursor(cursor, rect);
    }
}
