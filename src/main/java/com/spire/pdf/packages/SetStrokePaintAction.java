/*
 * Holds the arguments of one deferred ellipse drawing; run() hands the captured pen and rectangle
 * to the delegate that LockedPdfGraphics.getDelegate returns for the captured graphics.
 */
package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawEllipse on the delegate canvas while the lock is held.
public class SetStrokePaintAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final PdfRectangle2 rectangle;

    public SetStrokePaintAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2 rectangle) {
        this.context = context;
        this.pen = pen;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawEllipse(pen, rectangle);
    }
}
