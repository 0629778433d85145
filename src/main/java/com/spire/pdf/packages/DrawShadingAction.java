package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPath on the delegate canvas while the lock is held.
public class DrawShadingAction extends DeferredOp {
    public DrawShadingAction(LockedPdfGraphics context, StrokePen pen, PdfPath2 path) {
        super(context, pen, path);
    }
}
