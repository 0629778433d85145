package com.spire.pdf.packages;

// Runs LockedPdfGraphics.drawImage on the delegate canvas while the lock is held.
public class DrawRectGridAction extends DeferredOperation5 {
    public DrawRectGridAction(LockedPdfGraphics context, Image2 image, Rectangle3 rect, int first, int second, int third, int fourth, int fifth, PatternRef pattern) {
        super(context, image, rect, first, second, third, fourth, fifth, pattern);
    }
}
