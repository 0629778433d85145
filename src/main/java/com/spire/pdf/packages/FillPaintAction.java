package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class FillPaintAction extends DeferredCallback {
    public FillPaintAction(LockedPdfGraphics context, Image2 image, PdfRectangle2 rectangle) {
        super(context, image, rectangle);
    }
}
