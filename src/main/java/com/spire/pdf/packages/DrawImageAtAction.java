package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageAtAction implements Action {
    public final LockedPdfGraphics context;
    public final EnhancedMetafile request;
    public final Point4 point;
    public final PdfRectangle2 rectangle;
    public final int value;
    public final DeferredOperation2 listener;

    public DrawImageAtAction(LockedPdfGraphics context, EnhancedMetafile request, Point4 point, PdfRectangle2 rectangle, int value, DeferredOperation2 listener) {
        this.context = context;
        this.request = request;
        this.point = point;
        this.rectangle = rectangle;
        this.value = value;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawElement(request, point, rectangle, value, listener);
    }
}
