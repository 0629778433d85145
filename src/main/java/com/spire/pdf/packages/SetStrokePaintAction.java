package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.setStrokePaint on the delegate canvas while the lock is held.
public class SetStrokePaintAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final PdfRectangle2 rectangle;

    public SetStrokePaintAction(LockedPdfGraphics context, PdfPen pen, PdfRectangle2 rectangle) {
        this.context = context;
        this.pen = pen;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).setStrokePaint(pen, rectangle);
    }
}
