package com.spire.pdf.packages;

// Runs LockedPdfGraphics.fillPath on the delegate canvas while the lock is held.
public class DrawPathStrokedAction extends ActionRunner {
    public DrawPathStrokedAction(LockedPdfGraphics context, Brush2 brush, PdfPath2 path) {
        super(context, brush, path);
    }
}
