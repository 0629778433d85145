package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawLineAction extends DeferredOperation4 {
    public DrawLineAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect1, Rectangle3 rect2, int value) {
        super(context, image, rect1, rect2, value);
    }
}
