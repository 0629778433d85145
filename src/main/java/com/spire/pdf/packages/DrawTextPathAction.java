package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawTextPathAction extends DispatchTask {
    public DrawTextPathAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3[] intPoints, Rectangle3 rect, int value, DeferredOperation2 listener) {
        super(context, request, intPoints, rect, value, listener);
    }
}
