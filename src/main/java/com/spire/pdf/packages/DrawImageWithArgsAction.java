package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawElement on the delegate canvas while the lock is held.
public class DrawImageWithArgsAction extends DeferredLayoutTask {
    public DrawImageWithArgsAction(LockedPdfGraphics context, EnhancedMetafile request, Point4[] points, PdfRectangle2 rectangle, int value, DeferredOperation2 listener) {
        super(context, request, points, rectangle, value, listener);
    }
}
