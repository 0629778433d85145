package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImagePlaced on the delegate canvas while the lock is held.
public class DrawImagePlacedAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final Point4 point;
    public final TaskListener listener;

    public DrawImagePlacedAction(LockedPdfGraphics context, Image2 request, Point4 point, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.point = point;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImagePlaced(request, point, listener);
    }
}
