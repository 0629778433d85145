package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLine on the delegate canvas while the lock is held.
public class DrawTextPairAction extends DeferredCallback2 {
    public DrawTextPairAction(LockedPdfGraphics context, StrokePen pen, IntPoint3 intPoint1, IntPoint3 intPoint2) {
        super(context, pen, intPoint1, intPoint2);
    }
}
