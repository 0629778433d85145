package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageGroupAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final Rectangle3 rect1;
    public final Rectangle3 rect2;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawImageGroupAction(LockedPdfGraphics context, EnhancedMetafile request, Rectangle3 rect1, Rectangle3 rect2, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.rect1 = rect1;
        this.rect2 = rect2;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, rect1, rect2, value, listener);
    }
}
