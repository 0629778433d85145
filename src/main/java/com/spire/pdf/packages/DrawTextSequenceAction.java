package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextSequence on the delegate canvas while the lock is held.
public class DrawTextSequenceAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Point4[] points;

    public DrawTextSequenceAction(LockedPdfGraphics context, PdfPen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextSequence(pen, points);
    }
}
