package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageInRectPath on the delegate canvas while the lock is held.
public class DrawTextPathAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final IntPoint3[] intPoints;
    public final Rectangle3 rect;
    public final int value;
    public final TaskListener listener;

    public DrawTextPathAction(LockedPdfGraphics context, Image2 request, IntPoint3[] intPoints, Rectangle3 rect, int value, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.intPoints = intPoints;
        this.rect = rect;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageInRectPath(request, intPoints, rect, value, listener);
    }
}
