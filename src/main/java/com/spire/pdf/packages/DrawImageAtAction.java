package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageAt on the delegate canvas while the lock is held.
public class DrawImageAtAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final Point4 point;
    public final PdfRectangle2 rectangle;
    public final int value;
    public final TaskListener listener;

    public DrawImageAtAction(LockedPdfGraphics context, Image2 request, Point4 point, PdfRectangle2 rectangle, int value, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.point = point;
        this.rectangle = rectangle;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageAt(request, point, rectangle, value, listener);
    }
}
