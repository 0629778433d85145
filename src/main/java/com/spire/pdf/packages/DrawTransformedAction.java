package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTransformedAction extends ActionBinding3 {
    public DrawTransformedAction(LockedPdfGraphics context, Image2 image, Matrix5 matrix) {
        super(context, image, matrix);
    }
}
