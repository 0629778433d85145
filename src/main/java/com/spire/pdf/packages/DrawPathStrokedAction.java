package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPath on the delegate canvas while the lock is held.
public class DrawPathStrokedAction implements Action {
    public final LockedPdfGraphics context;
    public final Brush2 brush;
    public final PdfPath2 path;

    public DrawPathStrokedAction(LockedPdfGraphics context, Brush2 brush, PdfPath2 path) {
        this.context = context;
        this.brush = brush;
        this.path = path;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).fillPath(brush, path);
    }
}
