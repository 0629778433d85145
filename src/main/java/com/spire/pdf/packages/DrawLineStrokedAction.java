package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillRectangle on the delegate canvas while the lock is held.
public class DrawLineStrokedAction extends DeferredAction2 {
    public DrawLineStrokedAction(LockedPdfGraphics context, Brush2 brush, Rectangle3 rect) {
        super(context, brush, rect);
    }
}
