package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageGroup on the delegate canvas while the lock is held.
public class DrawImageGroupAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final Rectangle3 rect1;
    public final Rectangle3 rect2;
    public final int value;
    public final TaskListener listener;

    public DrawImageGroupAction(LockedPdfGraphics context, Image2 request, Rectangle3 rect1, Rectangle3 rect2, int value, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.rect1 = rect1;
        this.rect2 = rect2;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageGroup(request, rect1, rect2, value, listener);
    }
}
