package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTransformedAction implements Action {
    public final LockedPdfGraphics context;
    public final Image2 image;
    public final Matrix5 matrix;

    public DrawTransformedAction(LockedPdfGraphics context, Image2 image, Matrix5 matrix) {
        this.context = context;
        this.image = image;
        this.matrix = matrix;
    }

    @Override
    public void run() {
        LockedPdfGraphics.getDelegate(context).drawImage(image, matrix);
    }
}
