package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawTextPathAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final IntPoint3[] intPoints;
    public final Rectangle3 rect;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawTextPathAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3[] intPoints, Rectangle3 rect, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.intPoints = intPoints;
        this.rect = rect;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, intPoints, rect, value, listener);
    }
}
