package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawCursorStretched on the delegate canvas while the lock is held.
public class DrawImageMaskAction implements Action {
    public final LockedPdfGraphics context;
    public final SpatialCursor cursor;
    public final Rectangle3 rect;

    public DrawImageMaskAction(LockedPdfGraphics context, SpatialCursor cursor, Rectangle3 rect) {
        this.context = context;
        this.cursor = cursor;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawCursorStretched(cursor, rect);
    }
}
