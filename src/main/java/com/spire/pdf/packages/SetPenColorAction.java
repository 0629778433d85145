package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawRectangle on the delegate canvas while the lock is held.
public class SetPenColorAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final PdfRectangle2 rectangle;

    public SetPenColorAction(LockedPdfGraphics context, StrokePen pen, PdfRectangle2 rectangle) {
        this.context = context;
        this.pen = pen;
        this.rectangle = rectangle;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawRectangle(pen, rectangle);
    }
}
