package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class SetPenColorAction extends DeferredCall3 {
    public SetPenColorAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2 rectangle) {
        super(context, pen, rectangle);
    }
}
