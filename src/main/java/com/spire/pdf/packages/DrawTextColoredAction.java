package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPie on the delegate canvas while the lock is held.
public class DrawTextColoredAction extends DeferredDraw {
    public DrawTextColoredAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2 rectangle, float first, float second) {
        super(context, pen, rectangle, first, second);
    }
}
