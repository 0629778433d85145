package com.spire.pdf.packages;


// Runs LockedPdfGraphics.drawPath on the delegate canvas while the lock is held.
public class DrawShadingAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final PdfPath2 path;

    public DrawShadingAction(LockedPdfGraphics context, StrokePen pen, PdfPath2 path) {
        this.context = context;
        this.pen = pen;
        this.path = path;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawPath(pen, path);
    }
}
