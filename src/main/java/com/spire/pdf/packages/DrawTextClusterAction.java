package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextCluster on the delegate canvas while the lock is held.
public class DrawTextClusterAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Point4[] points;

    public DrawTextClusterAction(LockedPdfGraphics context, PdfPen pen, Point4[] points) {
        this.context = context;
        this.pen = pen;
        this.points = points;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextCluster(pen, points);
    }
}
