package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageAtPoint on the delegate canvas while the lock is held.
public class DrawImageAtPointAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final Rectangle3 rect;
    public final TaskListener listener;

    public DrawImageAtPointAction(LockedPdfGraphics context, Image2 request, Rectangle3 rect, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.rect = rect;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageAtPoint(request, rect, listener);
    }
}
