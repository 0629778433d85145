package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class AddPointAction extends DrawTextCommand {
    public AddPointAction(LockedPdfGraphics context, Image2 image, float first, float second) {
        super(context, image, first, second);
    }
}
