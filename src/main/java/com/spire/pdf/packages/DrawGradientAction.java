package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawGradientAction extends DeferredAction12 {
    public DrawGradientAction(LockedPdfGraphics context, Image2 image, PdfRectangle2 rectangle1, PdfRectangle2 rectangle2, int value) {
        super(context, image, rectangle1, rectangle2, value);
    }
}
