package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageWithArgsAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final Point4[] points;
    public final PdfRectangle2 rectangle;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawImageWithArgsAction(LockedPdfGraphics context, EnhancedMetafile request, Point4[] points, PdfRectangle2 rectangle, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.points = points;
        this.rectangle = rectangle;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, points, rectangle, value, listener);
    }
}
