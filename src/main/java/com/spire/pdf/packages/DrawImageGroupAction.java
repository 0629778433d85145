package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageGroupAction extends PendingRender {
    public DrawImageGroupAction(LockedPdfGraphics context, EnhancedMetafile request, Rectangle3 rect1, Rectangle3 rect2, int value, DeferredOperation2 listener) {
        super(context, request, rect1, rect2, value, listener);
    }
}
