package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageInRect on the delegate canvas while the lock is held.
public class DrawImageInRectAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final IntPoint3 intPoint;
    public final Rectangle3 rect;
    public final int value;
    public final TaskListener listener;

    public DrawImageInRectAction(LockedPdfGraphics context, Image2 request, IntPoint3 intPoint, Rectangle3 rect, int value, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.intPoint = intPoint;
        this.rect = rect;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageInRect(request, intPoint, rect, value, listener);
    }
}
