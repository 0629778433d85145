package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImageWithColor on the delegate canvas while the lock is held.
public class DrawImageWithColorAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 request;
    public final PdfRectangle2 rectangle;
    public final TaskListener listener;

    public DrawImageWithColorAction(LockedPdfGraphics context, Image2 request, PdfRectangle2 rectangle, TaskListener listener) {
        this.context = context;
        this.request = request;
        this.rectangle = rectangle;
        this.listener = listener;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImageWithColor(request, rectangle, listener);
    }
}
