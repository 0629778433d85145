package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawPointAtAction extends CommandTask {
    public DrawPointAtAction(LockedPdfGraphics context, Image2 image, int first, int second) {
        super(context, image, first, second);
    }
}
