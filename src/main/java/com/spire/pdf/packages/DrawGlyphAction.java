package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawGlyphAction extends PendingRegistration {
    public DrawGlyphAction(LockedPdfGraphics context, Image2 image, Point4 point) {
        super(context, image, point);
    }
}
