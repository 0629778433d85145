package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawLine on the delegate canvas while the lock is held.
public class DrawTextPairAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final IntPoint3 intPoint1;
    public final IntPoint3 intPoint2;

    public DrawTextPairAction(LockedPdfGraphics context, StrokePen pen, IntPoint3 intPoint1, IntPoint3 intPoint2) {
        this.context = context;
        this.pen = pen;
        this.intPoint1 = intPoint1;
        this.intPoint2 = intPoint2;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawLine(pen, intPoint1, intPoint2);
    }
}
