package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageAtAction extends DeferredRenderTask {
    public DrawImageAtAction(LockedPdfGraphics context, EnhancedMetafile request, Point4 point, PdfRectangle2 rectangle, int value, DeferredOperation2 listener) {
        super(context, request, point, rectangle, value, listener);
    }
}
