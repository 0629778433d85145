package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextPair on the delegate canvas while the lock is held.
public class DrawTextPairAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3 intPoint1;
    public final IntPoint3 intPoint2;

    public DrawTextPairAction(LockedPdfGraphics context, PdfPen pen, IntPoint3 intPoint1, IntPoint3 intPoint2) {
        this.context = context;
        this.pen = pen;
        this.intPoint1 = intPoint1;
        this.intPoint2 = intPoint2;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextPair(pen, intPoint1, intPoint2);
    }
}
