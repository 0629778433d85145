package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageGrid on the delegate canvas while the lock is held.
public class DrawImageGridAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final IntPoint3[] intPoints;
    public final TaskListener listener;

    public DrawImageGridAction(LockedPdfGraphics context, Image2 request, IntPoint3[] intPoints, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.intPoints = intPoints;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageGrid(request, intPoints, listener);
    }
}
