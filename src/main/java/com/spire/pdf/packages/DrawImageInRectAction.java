package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageInRectAction extends RenderAction {
    public DrawImageInRectAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3 intPoint, Rectangle3 rect, int value, DeferredOperation2 listener) {
        super(context, request, intPoint, rect, value, listener);
    }
}
