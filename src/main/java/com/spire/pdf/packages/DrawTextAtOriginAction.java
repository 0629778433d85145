package com.spire.pdf.packages;

import com.spire.pdf.graphics.PdfPen;

// Runs LockedPdfGraphics.drawTextAtOrigin on the delegate canvas while the lock is held.
public class DrawTextAtOriginAction implements Action {
    public final LockedPdfGraphics context;
    public final PdfPen pen;
    public final Rectangle3 rect;

    public DrawTextAtOriginAction(LockedPdfGraphics context, PdfPen pen, Rectangle3 rect) {
        this.context = context;
        this.pen = pen;
        this.rect = rect;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawTextAtOrigin(pen, rect);
    }
}
