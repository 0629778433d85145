package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageInRectAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final IntPoint3 intPoint;
    public final Rectangle3 rect;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawImageInRectAction(LockedPdfGraphics context, EnhancedMetafile request, IntPoint3 intPoint, Rectangle3 rect, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.intPoint = intPoint;
        this.rect = rect;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, intPoint, rect, value, listener);
    }
}
