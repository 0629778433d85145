package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawCursor on the delegate canvas while the lock is held.
public class DrawBitmapAtAction implements Action {
    public final LockedPdfGraphics context;
    public final SpatialCursor cursor;
    public final int first;
    public final int second;

    public DrawBitmapAtAction(LockedPdfGraphics context, SpatialCursor cursor, int first, int second) {
        this.context = context;
        this.cursor = cursor;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCursor(cursor, first, second);
    }
}
