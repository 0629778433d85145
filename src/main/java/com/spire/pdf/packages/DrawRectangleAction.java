package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRectangleAction extends PendingRender2 {
    public DrawRectangleAction(LockedPdfGraphics context, Image2 image, float first, float second, float third, float fourth) {
        super(context, image, first, second, third, fourth);
    }
}
