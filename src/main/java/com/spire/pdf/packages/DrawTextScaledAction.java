package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextScaled on the delegate canvas while the lock is held.
public class DrawTextScaledAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Point4[] points;
    public final float value;

    public DrawTextScaledAction(LockedPdfGraphics context, PdfPen pen, Point4[] points, float value) {
        this.context = context;
        this.pen = pen;
        this.points = points;
        this.value = value;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextScaled(pen, points, value);
    }
}
