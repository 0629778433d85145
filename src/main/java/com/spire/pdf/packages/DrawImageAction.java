package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawImageAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final IntPoint3 intPoint;
    public final TaskListener listener;

    public DrawImageAction(LockedPdfGraphics context, Image2 request, IntPoint3 intPoint, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.intPoint = intPoint;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(request, intPoint, listener);
    }
}
