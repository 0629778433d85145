package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawPolygonTextAction extends DeferredCall8 {
    public DrawPolygonTextAction(LockedPdfGraphics context, Image2 image, Point4[] points, PdfRectangle2 rectangle, int value, PatternRef pattern) {
        super(context, image, points, rectangle, value, pattern);
    }
}
