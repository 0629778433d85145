package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawTextPartAction extends DrawTask {
    public DrawTextPartAction(LockedPdfGraphics context, Image2 image, int first, int second, Rectangle3 rect, int third) {
        super(context, image, first, second, rect, third);
    }
}
