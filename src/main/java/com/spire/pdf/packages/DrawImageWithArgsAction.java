package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageWithArgs on the delegate canvas while the lock is held.
public class DrawImageWithArgsAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final Point4[] points;
    public final PdfRectangle2 rectangle;
    public final int value;
    public final TaskListener listener;

    public DrawImageWithArgsAction(LockedPdfGraphics context, Image2 request, Point4[] points, PdfRectangle2 rectangle, int value, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.points = points;
        this.rectangle = rectangle;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageWithArgs(request, points, rectangle, value, listener);
    }
}
