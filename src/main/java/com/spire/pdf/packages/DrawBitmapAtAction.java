package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawCursor on the delegate canvas while the lock is held.
public class DrawBitmapAtAction extends DeferredWriteTask2 {
    public DrawBitmapAtAction(LockedPdfGraphics context, SpatialCursor cursor, int first, int second) {
        super(context, cursor, first, second);
    }
}
