package com.spire.pdf.packages;


// Runs LockedPdfGraphics.outlinePath on the delegate canvas while the lock is held.
public class DrawPathAction implements Action {
    public final LockedPdfGraphics context;
    public final StrokePen pen;
    public final PdfPath2 path;

    public DrawPathAction(LockedPdfGraphics context, StrokePen pen, PdfPath2 path) {
        this.context = context;
        this.pen = pen;
        this.path = path;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).outlinePath(pen, path);
    }
}
