package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawCursorStretched on the delegate canvas while the lock is held.
public class DrawImageMaskAction extends DeferredAction15 {
    public DrawImageMaskAction(LockedPdfGraphics context, SpatialCursor cursor, Rectangle3 rect) {
        super(context, cursor, rect);
    }
}
