package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextQuad on the delegate canvas while the lock is held.
public class DrawTextQuadAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final IntPoint3 intPoint1;
    public final IntPoint3 intPoint2;
    public final IntPoint3 intPoint3;
    public final IntPoint3 intPoint4;

    public DrawTextQuadAction(LockedPdfGraphics context, PdfPen pen, IntPoint3 intPoint1, IntPoint3 intPoint2, IntPoint3 intPoint3, IntPoint3 intPoint4) {
        this.context = context;
        this.pen = pen;
        this.intPoint1 = intPoint1;
        this.intPoint2 = intPoint2;
        this.intPoint3 = intPoint3;
        this.intPoint4 = intPoint4;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextQuad(pen, intPoint1, intPoint2, intPoint3, intPoint4);
    }
}
